/*
 * Draws the speed test screen in a Compose ConstraintLayout: a back arrow that finishes the
 * activity, a title, an optional native ad section, and then one of two layouts picked by
 * viewModel.stage. Stage 3 shows a circular gauge driven by progressFraction, with download and
 * upload cards aligned to its top. Any other stage shows a round button that starts the test,
 * along with ping and jitter rows. All text and numbers come from the view model and the colours
 * from the caller. The composable holds no state of its own apart from one remembered interaction
 * source.
 */
package speedtest.ui2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.support.AppHelpers.Companion.speedCard
import app.speedtest.ui2.ScreenHelpers
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import com.google.android.gms.ads.nativead.NativeAd
import app.config.FeatureFlags
import gauge.CircularProgress
import speedtest.ui.SpeedTestContentLambda
import app.theme.ColorPalette.Accent
import app.theme.ColorPalette.gradientEnd

/**
 * Namespace object for the screen composable; it has no fields.
 */
object SpeedTestScreenKt {

    @Composable
    fun SpeedTestContent(
        viewModel: SpeedTestViewModel,
        nativeAd: NativeAd?,
        activity: SpeedTestActivity,
        textColor: Color,
        cardBgColor: Color,
        circleBgColor: Color
    ) {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // createRefs hands out nine references by position. divider anchors the gauge,
            // btnClick the round button, and txtDownloadLabel and txtUploadLabel the ping and
            // jitter rows.
            val (btnBack, btnStart, divider, btnClick, txtDownloadLabel, txtUploadLabel, cardDown, cardUp, adContainer) = createRefs()

            val ivBack = Icons.AutoMirrored.Filled.KeyboardArrowLeft
            Icon(
                imageVector = ivBack,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .constrainAs((btnBack)) {
                        // Centred vertically on the title and pinned to the left edge, so the
                        // arrow and the title share one row.
                        centerVerticallyTo(btnStart)
                        start.linkTo(parent.start)
                    }
                    .clickable { activity.finish() },
                tint = Accent
            )

            Text(
                text = stringResource(R.string.speed_test_title),
                modifier = Modifier.constrainAs (btnStart) {
                    top.linkTo(parent.top)
                    start.linkTo(btnBack.end)
                },
                fontFamily = FontFamily(Font(R.font.title_font)),
                style = TextStyle(
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            // When the flag is off, adContainer is never constrained, which is why the gauge below
            // chooses its anchor with the same flag.
            if (FeatureFlags.isNativeAdEnabled) {
                // Passes the possibly null ad, a 0L value and the dark mode flag from the
                // activity's theme settings.
                ScreenHelpers.NativeAdSection(
                    Modifier
                        .constrainAs(adContainer){
                            top.linkTo(btnStart.bottom)
                            centerHorizontallyTo(parent)
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    nativeAd,
                    0L,
                    activity.themeSettings().isDarkMode(),
                    activity
                )
            }
            // Only stage 3 shows the measuring layout; every other value, such as 0 or 4, falls to
            // the start button layout.
            when (viewModel.stage.intValue) {
                3 -> {
                    // A 450 dp gauge whose arc runs from gradientEnd to Accent over a
                    // black-to-dark-grey track, starting at -80. It also receives the activity and
                    // the text colour.
                    CircularProgress(
                        modifier = Modifier
                            .size(450.dp)
                            .constrainAs (divider){
                                // Links below the ad when it is shown and otherwise below the
                                // title, so it never refers to an unplaced reference.
                                top.linkTo(if (FeatureFlags.isNativeAdEnabled) adContainer.bottom else btnStart.bottom)
                                centerHorizontallyTo(parent)
                            },
                        backgroundColor = Color.Transparent,
                        value = viewModel.progressFraction.floatValue,
                        startAngle = -80,
                        arcGradient = listOf(
                            gradientEnd,
                            Accent
                        ),
                        trackGradient = listOf(
                            Color.Black,
                            Color.DarkGray
                        ),
                        arcThickness = 10f,
                        speedText = "mbps",
                        activity = activity,
                        textColor = textColor,
                        maxRadius = 35f,
                        value_radius = 40f
                    )

                    // cardDown ends at cardUp's start and cardUp starts at cardDown's end. The two
                    // cards therefore form a horizontal chain sharing the width, with both tops on
                    // the gauge's top.
                    speedCard(
                        modifier = Modifier
                            .constrainAs(cardDown){
                                top.linkTo(divider.top)
                                start.linkTo(parent.start)
                                end.linkTo(cardUp.start)
                            }
                            .background(Color.Transparent),
                        downUpIcon = R.drawable.ic_download,
                        speed = "${viewModel.downloadMbps.value} MBs",
                        title = stringResource(R.string.download_label),
                        containerColor = cardBgColor,
                        textColor = textColor
                    )
                    speedCard(
                        modifier = Modifier
                            .constrainAs(cardUp){
                                top.linkTo(cardDown.top)
                                start.linkTo(cardDown.end)
                                end.linkTo(parent.end)
                            }
                            .background(Color.Transparent),
                        downUpIcon = R.drawable.ic_upload,
                        speed = "${viewModel.uploadMbps.value} MBs",
                        title = stringResource(R.string.upload_label),
                        containerColor = cardBgColor,
                        textColor = textColor
                    )
                }

                else -> {
                    // Round start button
                    Box(
                        Modifier
                            .constrainAs (btnClick){
                                // Centred in the whole layout, so the button sits in the screen's
                                // middle regardless of the header.
                                centerTo(parent)
                            }
                            .size(250.dp)
                            .background(circleBgColor, RoundedCornerShape(125.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // This button exists only while stage is not 3, so a tap can only
                                // come from the start layout.
                                viewModel.startSpeedTest(activity)
                            }
                    ) {
                        // Fills the 250 dp circle so its children can be centred within it.
                        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                            // The stage's picture and caption, under the ping text.
                            SpeedTestContentLambda(this, viewModel, 3)()
                            // The ping text is centred in the circle and repeated in the ping row
                            // below.
                            val pingValue = createRef()
                            Text(
                                text = viewModel.pingText.value,
                                modifier = Modifier.constrainAs(pingValue) {
                                    centerTo(parent)
                                }
                            )
                        }
                    }

                    Row(
                        Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 40.dp)
                            .constrainAs (txtDownloadLabel){
                                // Top linked to the circle's top; the row spans the full width
                                // less 40 dp of padding on each side.
                                top.linkTo(btnClick.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_ping),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                        // 12 dp gap between the icon and the label column.
                        Spacer(modifier = Modifier.size(12.dp))

                        // Fills the 60 dp row height; the label stacks above its value.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                        ) {
                            Text(
                                text = stringResource(R.string.ping_label),
                                color = textColor,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.primary_font))
                            )
                            // Same value as the text in the circle.
                            Text(
                                text = viewModel.pingText.value,
                                color = textColor,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.body_font))
                            )
                        }
                    }
                    Row(
                        Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 40.dp)
                            .constrainAs (txtUploadLabel){
                                // Placed directly under the ping row, with the same width and 60
                                // dp height.
                                top.linkTo(txtDownloadLabel.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Its icon is 28 dp, against 32 dp for the ping icon.
                        Image(
                            painter = painterResource(R.drawable.ic_jitter),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp)
                        )
                        Spacer(modifier = Modifier.size(12.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                        ) {
                            // The label uses primary_font and the value under it uses body_font,
                            // matching the ping row.
                            Text(
                                text = stringResource(R.string.jitter_label),
                                color = textColor,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.primary_font))
                            )
                            Text(
                                text = viewModel.downloadText.value,
                                color = textColor,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.body_font))
                            )
                        }
                    }

                }
            }


        }
    }
}
