package feedback.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

/** Card body: a borderless outlined text field bound to [bodyValueState]. */
internal fun cardLabelContent(
    bodyValueState: MutableState<String>,
    textColor: Color
): @Composable ColumnScope.() -> Unit = {
    OutlinedTextField(
        value = bodyValueState.value,
        modifier = Modifier.fillMaxSize(),
        // Only the borders are hidden; every other color keeps its default.
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        ),
        textStyle = TextStyle(
            color = textColor,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.title_font))
        ),
        onValueChange = remember { { text: String -> bodyValueState.value = text } },
        placeholder = cardPlaceholder(textColor)
    )
}

/** The empty field's hint, in the text colour at half strength. */
internal fun cardPlaceholder(textColor: Color): @Composable () -> Unit = {
    Text(stringResource(R.string.feedback_hint), color = textColor.copy(alpha = 0.5f), fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.title_font)))
}
