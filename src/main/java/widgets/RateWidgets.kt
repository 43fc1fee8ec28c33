/*
 * Compose pieces for the rating card: OptionSelector draws a five-star row that reports taps, and
 * the action rows put a cancel text at the start and a rate button at the end. MainActions only
 * forwards to SettingsActions, so home and settings share one layout and a change to one changes
 * both.
 */
package widgets

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/** Five stars; [selected] of them are lit, and a tap reports the star's count (1 to 5). */
@Composable
fun OptionSelector(dark: Boolean, selected: Int, onSelect: (Int) -> Unit) {
    val unlit = if (dark) Color.DarkGray else Color.LightGray
    Row(horizontalArrangement = Arrangement.Center) {
        // A star is lit when its count is at or below selected: 0 lights none, 3 lights the first
        // three, and anything above 5 lights all.
        for (star in 1..5) {
            Icon(
                Icons.Filled.Star,
                contentDescription = "$star",
                tint = if (star <= selected) ColorPalette.Highlight else unlit,
                modifier = Modifier.size(40.dp).clickable { onSelect(star) }
            )
        }
    }
}

/** The rate card's actions on home: a filled primary button and a plain text button. */
@Composable
fun MainActions(textColor: Color, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    SettingsActions(textColor, onPrimary, onSecondary)
}

/** The rate card's actions in settings: a filled primary button and a plain text button. */
@Composable
fun SettingsActions(textColor: Color, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    // SpaceBetween puts the cancel text at the start, the spacer between and the button at the
    // end; the 10dp spacer keeps a minimum gap on narrow rows.
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(
            stringResource(R.string.cancel), color = textColor, fontSize = 16.sp,
            modifier = Modifier.clickable(onClick = onSecondary).padding(10.dp)
        )
        Spacer(Modifier.width(10.dp))
        // The button has a fixed 45dp by 110dp size, so its label has to fit that width in every
        // language.
        Button(
            onClick = onPrimary, modifier = Modifier.height(45.dp).width(110.dp),
            shape = RoundedCornerShape(25.dp), colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Accent)
        ) {
            Text(stringResource(R.string.rate_button), color = Color.White)
        }
    }
}
