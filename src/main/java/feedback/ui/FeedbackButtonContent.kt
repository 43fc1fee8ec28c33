package feedback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import app.theme.ColorPalette.Accent

/**
 * Content for a RowScope composable: the Box fills the space it is given, paints Accent with
 * square corners and centres a white 20sp label in the bundled font.
 */
val FeedbackButtonContent: @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Accent, RectangleShape),
        contentAlignment = Alignment.Center, content = {
            Text(
                text = stringResource(id = R.string.feedback),
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.oswald))
            )
        })
}
