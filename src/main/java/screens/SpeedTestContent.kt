/*
 * Lays out the finished test as a vertical chain inside the given ConstraintLayoutScope. Each
 * element's top links to the bottom of the one above it, starting from the title, so adding or
 * removing an element means relinking its neighbour. The speed texts read view model state, so
 * they recompose when those values change.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.config.FeatureFlags
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette
import app.ui.support.AppHelpers.Companion.speedCard
import chartdata.BarLineData
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import speedtest.ui2.SpeedTestToggle

/**
 * The result view after a test: header, the speed-test native ad, the final download speed over its
 * chart, the final upload speed over its chart, and the button that leaves the view and runs a new
 * test (SpeedTestToggle action 1). cardColor is the speed cards' fill, textColor their text.
 */
class SpeedTestContent(
    val scope: ConstraintLayoutScope,
    val activity: SpeedTestActivity,
    val viewModel: SpeedTestViewModel,
    val cardColor: Color,
    val textColor: Color,
    val nativeAd: NativeAd?,
    val receivedBytes: BarLineData,
    val sentBytes: BarLineData,
) {
    @Composable
    operator fun invoke() = with(scope) {
        // Each destructured reference is bound to exactly one element below through constrainAs.
        val (back, title, ad, downCard, downChart, upCard, upChart, again) = createRefs()
        // The back arrow is centred vertically on the title and pinned to the parent's start.
        // Tapping it only finishes the activity.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowLeft, null,
            Modifier.size(28.dp).constrainAs(back) { centerVerticallyTo(title); start.linkTo(parent.start) }
                .clickable { activity.finish() },
            tint = ColorPalette.Accent
        )
        Text(
            stringResource(R.string.speed_test_title),
            Modifier.constrainAs(title) { top.linkTo(parent.top); start.linkTo(back.end) },
            color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.title_font))
        )
        // The ad element is placed only when the flag is on. The download card repeats the same
        // check to pick its anchor, so the two conditions must stay in step.
        if (FeatureFlags.isNativeAdEnabled) {
            ScreenHelpers.NativeAdSection(
                Modifier.constrainAs(ad) { top.linkTo(title.bottom); centerHorizontallyTo(parent) }.fillMaxWidth().padding(4.dp),
                nativeAd, 0L, activity.themeSettings().isDarkMode(), activity
            )
        }
        // The card shows the view model's download value followed by MBs. Reading that value here
        // recomposes the card whenever it changes.
        speedCard(
            Modifier.constrainAs(downCard) { top.linkTo(if (FeatureFlags.isNativeAdEnabled) ad.bottom else title.bottom); start.linkTo(parent.start) },
            R.drawable.ic_download, stringResource(R.string.download_label), "${viewModel.downloadMbps.value} MBs", textColor, cardColor
        )
        // Both sides are centred on the parent and the width is fillToConstraints, so the chart
        // spans the parent; the horizontal padding then insets it. Its height stays 140dp.
        ScreenHelpers.ViewHost(
            receivedBytes,
            Modifier.constrainAs(downChart) { top.linkTo(downCard.bottom); centerHorizontallyTo(parent); width = Dimension.fillToConstraints }
                .height(140.dp).padding(horizontal = 16.dp),
            ColorPalette.Accent.toArgb()
        )
        // Anchored to the download chart, so the upload pair always follows the download pair.
        speedCard(
            Modifier.constrainAs(upCard) { top.linkTo(downChart.bottom); start.linkTo(parent.start) },
            R.drawable.ic_upload, stringResource(R.string.upload_label), "${viewModel.uploadMbps.value} MBs", textColor, cardColor
        )
        ScreenHelpers.ViewHost(
            sentBytes,
            Modifier.constrainAs(upChart) { top.linkTo(upCard.bottom); centerHorizontallyTo(parent); width = Dimension.fillToConstraints }
                .height(140.dp).padding(horizontal = 16.dp),
            ColorPalette.gradientEnd.toArgb()
        )
        // The modifier order matters. background and clickable come before padding, so the rounded
        // fill and the tap area both include the 40 by 12 dp around the text.
        Text(
            stringResource(R.string.test_again),
            Modifier.constrainAs(again) { top.linkTo(upChart.bottom, 16.dp); centerHorizontallyTo(parent) }
                .background(ColorPalette.Accent, RoundedCornerShape(25.dp))
                .clickable(onClick = SpeedTestToggle(viewModel, activity, 1))
                .padding(horizontal = 40.dp, vertical = 12.dp),
            color = Color.White, fontSize = 18.sp, fontFamily = FontFamily(Font(R.font.primary_font))
        )
    }
}
