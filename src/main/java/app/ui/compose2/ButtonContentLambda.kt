/*
 * Draws the inside of a button: the composable fills all the space it is given with a two-colour
 * linear gradient and centres a single fixed text label on it.
 */
package app.ui.compose2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette.gradientEnd
import app.theme.ColorPalette.gradientStart

// Content of a button: a gradient filling the whole button with a centered label.
object ButtonContentLambda {
    /**
     * Because the operator is invoke, callers can write ButtonContentLambda(scope) as if it were a
     * function call.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // fillMaxSize makes the gradient cover the whole parent area. linearGradient's default
        // start and end offsets run it from gradientStart at the top-left to gradientEnd at the
        // bottom-right.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(listOf(gradientStart, gradientEnd))),
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified leaves the label colour to the current text style and content
            // colour.
            Text(
                text = stringResource(R.string.rate_button),
                color = Color.Unspecified,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.title_font)),
            )
        }
    }
}
