/*
 * Supplies a text button's label through two shared, stateless instances: kind 0 shows the save
 * string in the accent colour, and any other kind shows the cancel string in white. The private
 * constructor limits callers to these two instances. Content must be called from a RowScope, such
 * as a TextButton's content lambda.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

class TextButtonContent private constructor(val kind: Int) {
    @Composable
    fun RowScope.Content() {
        if (kind == 0) {
            Text(stringResource(R.string.action_save), color = ColorPalette.accent, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.primary_font)))
        } else {
            Text(stringResource(R.string.action_cancel), color = Color.White, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.primary_font)))
        }
    }

    companion object {
        val instance = TextButtonContent(0)
        val secondaryInstance = TextButtonContent(1)
    }
}
