/*
 * Provides the onboarding screen as a composable value: it takes the activity from LocalContext,
 * picks background and foreground colours from its dark-mode setting, keeps the step and the ad in
 * remembered state, starts the ad load when FeatureFlags.nativeAdEnabled is set, and places
 * OnBoardingComposable in a full-size ConstraintLayout.
 */
package app.layout.constraint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.ads.OnBoardingNativeAdLoad
import app.config.FeatureFlags
import app.theme.ColorPalette
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity

/** The onboarding screen's content, shown by DataUsageScreenContent's default mode. */
object OnBoardingDefaults {
    @JvmField
    val content: @Composable () -> Unit = {
        val activity = LocalContext.current as OnBoardingActivity
        val dark = activity.themeSettings().isDarkMode()
        val background = if (dark) ColorPalette.DarkBackground else Color.White
        val color = if (dark) Color.White else ColorPalette.Accent
        // The onboarding step: 0, then 1; Next on step 1 goes on to how-to-use.
        val step = remember { mutableIntStateOf(0) }
        val ad = remember { mutableStateOf<NativeAd?>(null) }
        if (FeatureFlags.nativeAdEnabled) LaunchedEffect(activity) { OnBoardingNativeAdLoad(activity, ad, activity.adsEvent) }
        ConstraintLayout(Modifier.fillMaxSize().background(background)) {
            // Reading ad.value here hands in a new ad once the loader writes it, while step is
            // passed as the state itself so the child can change it.
            OnBoardingComposable(this, activity, ad.value, color, step)()
        }
    }
}
