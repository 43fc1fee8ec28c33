package app.ui.lte

// SpeedTestContent of LteContentLambda.kt, out of the build until the speed-test screen is mended.

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.random.Random

@Composable
fun SpeedTestContent(
    activity: SpeedTestActivity,
    model: SpeedTestViewModel,
    textColor: Color,
    cardColor: Color,
    nativeAd: NativeAd?,
    needleAnimatable: Animatable<Float, AnimationVector1D>,
    arcAnimatable: Animatable<Float, AnimationVector1D>
) {
    ConstraintLayout {
        val (backButton, title, startButton, divider, header, gauge, downloadCard, uploadCard, pingCard, jitterCard, adView) =
            createRefs()
        // Header background ends slightly above the top third of the screen
        val headerGuideline = createGuidelineFromTop(0.28f)

        Box(
            Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    bottom.linkTo(headerGuideline)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(HeaderBackground)
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .constrainAs(backButton) {
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start)
                }
                .clickable { activity.finish() },
            tint = Color.White
        )
        Text(
            text = stringResource(2131689516),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            fontFamily = FontFamily(Font(2131230726)),
            style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(title.bottom)
            },
            thickness = 2.dp,
            color = Color.White
        )
        // The gauge box is linked between the divider and the header guideline, so it sits
        // vertically centered inside the header area.
        Box(
            Modifier
                .constrainAs(gauge) {
                    top.linkTo(divider.bottom)
                    bottom.linkTo(headerGuideline)
                }
                .background(Color.Transparent)
        ) {
            // The nested layout fills the gauge box, giving `SpeedometerGauge` its own constraint
            // scope.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                SpeedometerGauge(needleAnimatable, arcAnimatable)
            }
        }

        SpeedResultCard(
            Modifier.constrainAs(downloadCard) {
                // The result cards start exactly where the header background ends, at the same
                // guideline the gauge box ends on.
                top.linkTo(headerGuideline)
                start.linkTo(parent.start)
            },
            2131165334,
            stringResource(2131689575),
            "${model.downloadSpeed.value} Mbps",
            textColor,
            cardColor
        )
        SpeedResultCard(
            Modifier.constrainAs(uploadCard) {
                // Upload sits on the same row as download and spans to the parent end. Ping and
                // jitter repeat this pattern on the next row.
                top.linkTo(downloadCard.top)
                start.linkTo(downloadCard.end)
                end.linkTo(parent.end)
            },
            2131165497,
            stringResource(2131689771),
            "${model.uploadSpeed.value} Mbps",
            textColor,
            cardColor
        )
        SpeedResultCard(
            Modifier.constrainAs(pingCard) {
                top.linkTo(uploadCard.bottom)
                start.linkTo(parent.start)
            },
            2131165441,
            stringResource(2131689703),
            "${Random.nextInt(1, 200)} ms",
            textColor,
            cardColor
        )
        SpeedResultCard(
            Modifier.constrainAs(jitterCard) {
                top.linkTo(pingCard.top)
                start.linkTo(pingCard.end)
                end.linkTo(parent.end)
            },
            2131165386,
            stringResource(2131689612),
            "${Random.nextInt(1, 250)} ms",
            textColor,
            cardColor
        )

        // When the flag is off, no ad card is drawn, and the start button below is still laid out
        // from the `adView` reference.
        if (AdFlags.showSpeedTestNativeAd) {
            NativeAdCard(
                Modifier
                    .constrainAs(adView) {
                        top.linkTo(jitterCard.bottom)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                nativeAd,
                Color.Transparent,
                activity.themePrefs.isDarkMode(),
                activity
            )
        }

        Row(
            modifier = Modifier
                .constrainAs(startButton) {
                    // The start button is centered under the jitter card's column and placed below
                    // the ad slot.
                    top.linkTo(adView.bottom)
                    start.linkTo(jitterCard.start)
                    end.linkTo(jitterCard.end)
                }
                .background(
                    Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                    RoundedCornerShape(23.dp)
                )
                .clickable { model.startSpeedTest(activity) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131689728),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131230723))
            )
        }
    }
}
