/*
 * Draws the SIM information screen in a full-size ConstraintLayout: a back arrow beside a title, a
 * column of SIM cards, and an optional ad overlay. SIM data comes from the view model's
 * simOperator and simCountry values, and each card is drawn only when its value is non-null. The
 * adVisible state is shared with the overlay, so the overlay's dismiss callback clearing it
 * removes the overlay on recomposition.
 */
package app.siminfo

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel
import com.google.android.gms.ads.nativead.NativeAd
import app.config.FeatureFlags
import app.ads.AdOverlay
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette.IconTint
import app.ui.compose3.AppOpenManager

@Composable
fun SimInfoContent(
    viewModel: SimInfoViewModel,
    activity: SimInfoActivity,
    nativeAd: NativeAd?,
    colorPrimary: Color,
    colorSecondary: Color,
    colorTertiary: Color,
    adVisible: MutableState<Boolean>
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The overlay reference is created on every composition but is only placed while adVisible
        // is true, the same case in which the column links to it.
        val (icon, title, column, overlay) = createRefs()

        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(icon) {
                    // Linking both top and bottom to the title's edges centers the 28dp arrow
                    // vertically on the title.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }
                .clickable { activity.finish() },
            tint = IconTint
        )

        // topEndInsetConstraints places the title 20dp below the parent's top and 8dp in from its
        // end edge.
        Text(
            text = stringResource(R.string.sim_info_title),
            modifier = Modifier.constrainAs(title, topEndInsetConstraints),
            fontFamily = FontFamily(Font(R.font.title_font)),
            style = TextStyle(color = colorPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )

        Column(
            modifier = Modifier.constrainAs(column) {
                top.linkTo(title.bottom)
                // The column's bottom stops at the overlay's top only while the overlay is shown.
                // Otherwise the column is constrained by its top alone.
                if (adVisible.value) bottom.linkTo(overlay.top)
            }
        ) {
            // First SIM
            val simOperator = viewModel.simOperator.value
            if (simOperator != null) {

                // The first card gets a 5dp gap, while the later sections each get 7dp.
                Spacer(modifier = Modifier.size(5.dp))

                AppOpenManager.infoCard(
                    simOperator,
                    stringResource(R.string.sim_1),
                    colorPrimary,
                    colorSecondary,
                    colorTertiary
                )
            }
            // The native ad section is shown whenever the flag is on, even if nativeAd is null,
            // and it sits between the two SIM cards.
            if (FeatureFlags.simInfoNativeEnabled) {

                Spacer(modifier = Modifier.size(7.dp))

                ScreenHelpers.NativeAdSection(
                    Modifier.fillMaxWidth().padding(horizontal = 5.dp),
                    nativeAd,
                    0L,
                    activity.themeSettings().isDarkMode(),
                    activity
                )
            }
            // Second SIM
            val simCountry = viewModel.simCountry.value
            if (simCountry != null) {

                Spacer(modifier = Modifier.size(7.dp))

                AppOpenManager.infoCard(
                    simCountry,
                    stringResource(R.string.sim_2),
                    colorPrimary,
                    colorSecondary,
                    colorTertiary
                )
            }
        }

        // When the callback sets adVisible to false, this Box leaves composition.
        if (adVisible.value) {
            Box(modifier = Modifier.constrainAs(overlay, overlayConstraints)) {
                AdOverlay(activity) { adVisible.value = false }
            }
        }
    }
}
