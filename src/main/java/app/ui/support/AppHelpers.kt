/*
 * Shared Compose helpers: sizing scaled to the smaller screen side, a native-ad holder, and the
 * layouts for a language header, a data-safety page, a splash page, a phone-permission dialog and
 * a speed result card. scaledSize is the base unit, and scaledTextSize and splashScreen build
 * their sizes on it. The header, data-safety and splash composables cast LocalContext to one
 * specific activity, so each must be composed inside that activity. They read its
 * themeSettings().isDarkMode() to choose colors. User actions leave through callbacks or
 * remembered DataSafetyClick objects, so no helper here decides navigation itself.
 */
package app.ui.support

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.text.InputFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ads.NativeAdFetch
import app.events.AdController
import app.screens.BaseSpeedTestActivity
import app.ui.compose3.AppOpenManager
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataSafetyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import datasafety.DataSafetyClick
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel
import kotlinx.coroutines.delay
import android.os.Build
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel

abstract class AppHelpers {

    abstract fun setInputEnabled(enabled: Boolean)
    abstract fun setCursorVisible(visible: Boolean)
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    companion object {
        /** Scales [value] by the smaller screen side, relative to 300dp. */
        @JvmStatic
        @Composable
        fun scaledSize(value: Int): Float {
            val configurationLocal = LocalConfiguration
            val screenHeightDp = configurationLocal.current.screenHeightDp
            val screenWidthDp = configurationLocal.current.screenWidthDp
            // The 300.0 literal forces double division, so no integer truncation occurs. For
            // example, on a 360x800 dp screen min is 360, and value 10 gives 10 * 1.2 = 12.0. On a
            // 280 dp-wide screen the same call gives about 9.33, so sizes shrink below 300 dp and
            // grow above it.
            val size = (value * (Math.min(screenHeightDp, screenWidthDp) / 300.0)).toFloat()
            return size
        }

        @JvmStatic
        @Composable
        fun scaledTextSize(value: Int): TextUnit {
            val density = LocalDensity.current
            // Dp.toSp divides by the font scale, so the text follows the screen-size scaling and
            // ignores the user's font setting. Example: value 18 on a 360 dp screen is 21.6 dp,
            // which becomes 21.6 sp at font scale 1.0 and about 16.6 sp at 1.3.
            val textSize = with(density) { scaledSize(value).dp.toSp() }
            return textSize
        }

        @JvmStatic
        @Composable
        fun rememberNativeAd(host: BaseSpeedTestActivity, enabled: Boolean, settings: AdController): NativeAd? {
            // The state is remembered before the enabled check, so it keeps the same holder across
            // recompositions whatever the flag is.
            val adState = remember { mutableStateOf<NativeAd?>(null) }
            // When disabled, no loader effect is started and null is returned regardless of what
            // adState holds.
            if (!enabled) {
                return null
            }
            // The loader block is recreated when host or settings report a change.
            LaunchedEffect(host, settings) { NativeAdFetch(host, settings, adState) }
            // Reading adState.value during composition subscribes the caller, so it recomposes
            // whenever that state changes.
            val nativeAd = adState.value
            return nativeAd
        }

        @JvmStatic
        @Composable
        fun languageHeader(
            modifier: Modifier,
            titleId: Int,
            backClick: () -> Unit,
            applyClick: () -> Unit
        ) {
            // This cast throws ClassCastException unless the header is composed inside a
            // LanguageActivity.
            val activity = LocalContext.current as LanguageActivity
            val contentColor = if (activity.themeSettings().isDarkMode()) Color.White else ColorPalette.dark
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(15.dp))
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = contentColor,
                    modifier = Modifier.size(28.dp).clickable(onClick = backClick)
                )
                Spacer(Modifier.width(15.dp))
                // weight(1f) lets the title take all leftover width, which pushes the check icon
                // to the right edge after the back icon and its spacers.
                Text(
                    stringResource(titleId), Modifier.weight(1f), color = contentColor, fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.title_font))
                )
                Icon(
                    Icons.Filled.Check, contentDescription = "Apply", tint = contentColor,
                    modifier = Modifier.size(30.dp).clickable(onClick = applyClick)
                )
                Spacer(Modifier.width(15.dp))
            }
        }

        @JvmStatic
        @Composable
        fun dataSafetyScreen() {
            // Requires composition inside a DataSafetyActivity; the cast fails otherwise.
            val activity = LocalContext.current as DataSafetyActivity
            val backgroundColor = if (activity.themeSettings().isDarkMode()) ColorPalette.dark else ColorPalette.light
            val textColor = if (activity.themeSettings().isDarkMode()) Color.White else Color.Black
            val scrollState = AppOpenManager.rememberStateHolder()
            val emptyModifier = Modifier
            val rectangle = RectangleShape
            // Scrolling is attached through AppOpenManager with a holder it remembers, so the long
            // description can scroll past the screen height.
            val columnModifier = AppOpenManager.verticalScrollModifier(Modifier.fillMaxSize().background(backgroundColor, rectangle), scrollState)
            val horizontalAlignment = Alignment.CenterHorizontally
            Column(columnModifier, Arrangement.Top, horizontalAlignment) {
                val largeGap = 30f
                Spacer(emptyModifier.height(largeGap.dp))
                Image(painterResource(R.drawable.ic_data_safety), null, Modifier.fillMaxWidth(0.3f))
                // The value is used twice: as a 25 dp spacer, and as the radius of
                // RoundedCornerShape(Float), which takes pixels, not dp.
                val cornerSize = 25f
                Spacer(emptyModifier.height(cornerSize.dp))
                val title = stringResource(R.string.data_safety_title)
                val primary = ColorPalette.primary
                val titleFont = FontFamily(Font(R.font.body_font))
                Text(title, color = primary, fontSize = 20.sp, fontFamily = titleFont)
                Spacer(emptyModifier.height(15.dp))
                val description = stringResource(R.string.data_safety_text)
                val descriptionFont = FontFamily(Font(R.font.heading_font))
                val descriptionSize = 14.sp
                Text(
                    description, Modifier.fillMaxWidth(1.0f).padding(horizontal = 20.dp),
                    color = textColor, fontSize = descriptionSize, fontFamily = descriptionFont
                )
                Spacer(emptyModifier.height(largeGap.dp))
                val buttonHeight = 40f
                val sidePadding = 35f
                // Keyed on activity, so the click object is built once per activity and not on
                // every recomposition; the agree button gets 0 and the cancel button below gets 1.
                val firstClick = remember(activity) { DataSafetyClick(activity, 0) }
                // Height is set before the horizontal padding, and the background and click come
                // after it. The filled, clickable area is therefore 40 dp tall and inset 35 dp on
                // each side.
                val firstButton = Modifier.fillMaxWidth(1.0f).height(buttonHeight.dp).padding(horizontal = sidePadding.dp)
                    .background(primary, RoundedCornerShape(cornerSize))
                val labelSize = 16.sp
                val labelFont = FontFamily(Font(R.font.body_font))
                val white = Color.White
                Row(firstButton.clickable(onClick = firstClick), Arrangement.Center, Alignment.CenterVertically) {
                    Text(stringResource(R.string.data_safety_agree), color = white, fontSize = labelSize, fontFamily = labelFont)
                }
                Spacer(emptyModifier.height(10.dp))
                val secondClick = remember(activity) { DataSafetyClick(activity, 1) }
                val secondButton = Modifier.fillMaxWidth(1.0f).height(buttonHeight.dp).padding(horizontal = sidePadding.dp)
                    .border(2.dp, primary, RoundedCornerShape(cornerSize)).background(white, rectangle)
                Row(secondButton.clickable(onClick = secondClick), Arrangement.Center, Alignment.CenterVertically) {
                    Text(stringResource(R.string.cancel), color = primary, fontSize = labelSize, fontFamily = labelFont)
                }
                Spacer(emptyModifier.height(buttonHeight.dp))
            }
        }

        @JvmStatic
        @Composable
        fun splashScreen(viewModel: SplashViewModel, onContinue: () -> Unit) {
            // Requires composition inside a SplashActivity; the cast fails otherwise.
            val activity = LocalContext.current as SplashActivity
            val backgroundColor = if (activity.themeSettings().isDarkMode()) ColorPalette.dark else ColorPalette.light
            // Progress runs from 0 to 1 and lives only in this composition, so it starts again
            // from zero if the splash is composed anew.
            val progressState = remember { mutableFloatStateOf(0.0f) }
            val visibleState = remember { mutableStateOf(true) }
            // The visibility value read now is passed along with the effect block.
            val effectKey = visibleState.value
            LaunchedEffect(effectKey) {
                // The progress bar fills once, in about three seconds.
                while (visibleState.value && progressState.floatValue < 1f) {
                    delay(30)
                    // The increase is clamped with Math.min so float rounding over about 100 steps
                    // of 0.01 still ends at exactly 1f, which stops the loop.
                    progressState.floatValue = Math.min(1f, progressState.floatValue + 0.01f)
                }
            }
            val emptyModifier = Modifier
            val columnModifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape)
            val horizontalAlignment = Alignment.CenterHorizontally
            Column(columnModifier, Arrangement.Top, horizontalAlignment) {
                // This weighted spacer and the one after the subtitle split the free height
                // equally, so the animation and titles sit centered above the button area.
                Spacer(Modifier.weight(1f))
                // The composition is null until the raw resource is parsed; LottieAnimation
                // accepts that and draws nothing meanwhile.
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_animation))
                LottieAnimation(
                    composition.value, Modifier.fillMaxWidth(0.6f).padding(), speed = 1.7f, iterations = 1
                )
                Spacer(emptyModifier.height(scaledSize(5).dp))
                val title = stringResource(R.string.force_lte_title)
                val titleSize = 28.sp
                val titleFont = FontFamily(Font(R.font.body_font))
                val primary = ColorPalette.primary
                Text(title, style = TextStyle(color = primary, fontSize = titleSize, fontFamily = titleFont, textAlign = TextAlign.Center))
                Spacer(emptyModifier.height(scaledSize(2).dp))
                val subtitle = stringResource(R.string.splash_subtitle)
                val subtitleSize = 18.sp
                val subtitleFont = FontFamily(Font(R.font.body_font))
                Text(subtitle, style = TextStyle(color = primary, fontSize = subtitleSize, fontFamily = subtitleFont, textAlign = TextAlign.Center))
                Spacer(Modifier.weight(1f))
                // The cast assumes isReady holds a Boolean. While it is false the progress card
                // shows; once true, the continue button replaces it. The bar's progress is
                // independent of readiness and may already be full or still filling.
                if (viewModel.isReady.value as Boolean) {
                    // On a 360 dp screen scaledSize(40) gives 48 dp, so button and progress card
                    // share that height; RoundedCornerShape(10f) is a 10 px radius.
                    val buttonModifier = Modifier.fillMaxWidth(0.9f).height(scaledSize(40).dp)
                        .background(primary, RoundedCornerShape(10f))
                    Box(buttonModifier.clickable(onClick = onContinue), contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(R.string.continue_text), color = Color.White, fontSize = scaledTextSize(18),
                            fontFamily = FontFamily(Font(R.font.body_font))
                        )
                    }
                } else {
                    val barModifier = Modifier.fillMaxWidth(0.9f).height(scaledSize(40).dp)
                    val colors = CardDefaults.cardColors(containerColor = Color.White)
                    Card(barModifier, RoundedCornerShape(10f), colors) {
                        LinearProgressIndicator(
                            progress = { progressState.floatValue },
                            modifier = Modifier.fillMaxSize().padding(12.dp),
                            color = primary
                        )
                    }
                }
                Spacer(emptyModifier.height(scaledSize(5).dp))
                val footer = stringResource(R.string.splash_ads_notice)
                val footerSize = 16.sp
                val footerFont = FontFamily(Font(R.font.secondary_font))
                val footerColor = ColorPalette.subtitle
                Text(footer, style = TextStyle(color = footerColor, fontSize = footerSize, fontFamily = footerFont))
                Spacer(emptyModifier.height(scaledSize(20).dp))
            }
        }

        /**
         * The phone-access dialog over home: asks READ_PHONE_STATE (and POST_NOTIFICATIONS from
         * API 33) and closes once phone access is granted or the user picks "not now".
         */
        @OptIn(ExperimentalPermissionsApi::class)
        @JvmStatic
        @Composable
        fun MainScreenContent(viewModel: MainViewModel) {
            val activity = LocalContext.current as MainActivity
            // The list is rebuilt on each recomposition with the same contents for a given device.
            val permissions = ArrayList<String>()
            permissions.add("android.permission.READ_PHONE_STATE")
            // From API 33 notification posting is a runtime permission, so it is requested only
            // there.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS")
            }
            val permissionsState = rememberMultiplePermissionsState(permissions) { result ->
                if (result["android.permission.READ_PHONE_STATE"] == true) viewModel.isHelperVisible.value = false
            }
            // The dismiss request is an empty lambda and the first two false flags turn off
            // back-press and outside-tap dismissal, so the dialog stays until the caller stops
            // composing it.
            Dialog({ }, DialogProperties(false, false, false)) {
                // The package-qualified name selects the function in app.ui.main rather than this
                // same-named one, passing it the shared permission state and activity.
                app.ui.main.MainScreenContent(viewModel, permissionsState, activity)
            }
        }

        /** A result card: the icon, the title and the speed. */
        @JvmStatic
        @Composable
        fun speedCard(modifier: Modifier, downUpIcon: Int, title: String, speed: String, textColor: Color, containerColor: Color) {
            // Padding is added after the caller's modifier, so the 8 dp gap lies outside the card
            // and its colored container.
            Card(modifier.padding(8.dp), colors = CardDefaults.cardColors(containerColor = containerColor)) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(downUpIcon), null, Modifier.size(32.dp))
                    Spacer(Modifier.width(10.dp))
                    Column {
                        Text(title, color = textColor, fontSize = 14.sp)
                        Text(speed, color = textColor, fontSize = 18.sp)
                    }
                }
            }
        }
    }
}
