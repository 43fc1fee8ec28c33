/*
 * Draws a settings bottom sheet: a padded column holding a title, a bordered button, a filled
 * accent button and, when ads are enabled, a native ad slot. Button labels come from
 * TextButtonContent's two shared instances. Click handlers are built inside remember, keyed on the
 * view model and, for the second button, the activity, so the same handler object survives
 * recompositions until a key changes. Content is an extension on ColumnScope, so callers must
 * invoke it from a column's scope, for example with(sheet) { Content() }.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.FeatureFlags
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import com.google.android.gms.ads.nativead.NativeAd

class BottomSheetContent(
    val colorA: Color,
    val colorB: Color,
    val viewModel: MainViewModel,
    val activity: MainActivity,
    val nativeAd: NativeAd?
) {
    @Composable
    fun ColumnScope.Content() {
        // Padding comes before background, so colorA fills only the inset area and leaves the 20
        // dp side margins uncovered.
        Column(
            Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 20.dp, end = 20.dp)
                .background(colorA)
        ) {
            Spacer(Modifier.size(20.dp))
            Text(stringResource(R.string.settings_title), color = colorB, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.primary_font)))
            Spacer(Modifier.size(12.dp))

            // The kind-0 label instance draws the save string in the accent colour, matching this
            // button's accent border.
            TextButton(
                onClick = remember(viewModel) { ViewModelAction(viewModel, 1) },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(50.dp)
                    .border(2.dp, ColorPalette.accent, RoundedCornerShape(25.dp))
                    .background(colorA),
                content = { with(TextButtonContent.instance) { Content() } }
            )

            Spacer(Modifier.size(10.dp))

            // This button is filled with the accent colour, so its label comes from the kind-1
            // instance, which draws the cancel string in white.
            TextButton(
                onClick = remember(viewModel, activity) { ViewModelActivityAction(viewModel, activity, 0) },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(50.dp)
                    .background(ColorPalette.accent, RoundedCornerShape(25.dp)),
                content = { with(TextButtonContent.secondaryInstance) { Content() } }
            )

            // The ad slot and its leading spacer are composed only when the flag is on; nativeAd
            // may be null and is passed along unchanged.
            if (FeatureFlags.adsEnabled) {
                Spacer(Modifier.size(10.dp))
                val isPremium = activity.themePrefs.isDarkMode()
                ScreenHelpers.NativeAdSection(
                    Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    nativeAd,
                    0L,
                    isPremium,
                    activity
                )
            }

            // This closing spacer is drawn whether or not the ad slot is present, so the sheet
            // always ends with 20 dp of space.
            Spacer(Modifier.size(20.dp))
        }
    }
}
