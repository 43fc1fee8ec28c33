/*
 * Builds three Compose screens for an LTE tool: an LTE settings page, the home page and a speed
 * test page. Each screen is one ConstraintLayout whose children are tied to each other through
 * references made by createRefs. Each screen takes its host activity and turns taps into calls on
 * it, such as finish, opening other pages, sharing, toggling the theme or starting a test, so the
 * side effects live in the activities and view models. Shown figures are read from the passed view
 * models when the screen composes. A native ad card is placed by a flag or by ad state, and the
 * view below it links either to the ad or to the view above it, using that same condition.
 */
package app.ui.lte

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
import androidx.compose.foundation.layout.aspectRatio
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
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.config.FeatureFlags
import app.speedtest.ui2.ScreenHelpers
import app.ui.AdHelper
import app.ui.compose3.AppOpenManager.ActionButton
import app.ui3.LazyListBuilder
import app.ui.support.AppHelpers.Companion.speedCard
import app.theme.ColorPalette.gradientStart
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import gauge.SpeedometerGauge
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import app.theme.ColorPalette.gradientEnd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.random.Random

/**
 * Shows the LTE settings screen from top to bottom: the title with a back arrow, an image loaded
 * through the given Coil loader and request, received and sent mobile data cards, an optional ad,
 * two bordered rows for radio info and network settings, and a gradient button that opens the LTE
 * settings. nativeAd may be null and is passed on unchanged to the ad section.
 */
@Composable
fun LteSettingsContent(
    activity: LteSettingsActivity,
    textColor: Color,
    imageLoader: ImageLoader,
    request: ImageRequest,
    model: LteSettingViewModel,
    cardColor: Color,
    nativeAd: NativeAd?
) {
    ConstraintLayout {
        // One reference per child; adView gets no constraints when the ad flag is off.
        val (backButton, title, animation, radioInfoRow, networkSettingsRow, modeCard, dataCard, openButton, adView) =
            createRefs()

        // The arrow is centered vertically on the title by linking both its top and bottom to the
        // title's, and a tap finishes the activity.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backButton) {
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start)
                }
                .clickable { activity.finish() },
            tint = gradientEnd
        )
        // The title is centered by linking to both parent edges, and it anchors the column, since
        // every other child hangs below it.
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            fontFamily = FontFamily(Font(R.font.title_font)),
            style = TextStyle(color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        // Takes 40% of the width and is centered under the title; ContentScale.None draws the
        // image at its own size inside this box.
        AsyncImage(
            model = request,
            imageLoader = imageLoader,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.4f)
                // Square while the GIF loads, so the box does not take the whole height meanwhile.
                .aspectRatio(1f)
                .constrainAs(animation) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.None
        )
        // The mode and data cards link to each other's facing edges, and together with the parent
        // edges this forms a horizontal chain, so the two sit side by side across the width. This
        // card shows the received figure with the download icon.
        NetworkInfoCard(
            Modifier
                .constrainAs(modeCard) {
                    top.linkTo(animation.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(dataCard.start)
                }
                .background(Color.Transparent),
            R.drawable.ic_download,
            model.rxUsage.value,
            stringResource(R.string.mobile_received),
            cardColor,
            textColor
        )
        // Shares the mode card's top so both cards line up, and shows the sent figure with the
        // upload icon.
        NetworkInfoCard(
            Modifier
                .constrainAs(dataCard) {
                    top.linkTo(modeCard.top)
                    start.linkTo(modeCard.end)
                    end.linkTo(parent.end)
                }
                .background(Color.Transparent),
            R.drawable.ic_upload,
            model.txUsage.value,
            stringResource(R.string.mobile_sent),
            cardColor,
            textColor
        )

        // The ad card is placed only when the flag is on. Its top follows the mode card, and the
        // radio info row below is laid out from its bottom, or from the mode card's without it.
        if (FeatureFlags.showLteSettingsNativeAd) {
            // Only the top is constrained, to the mode card's bottom; fillMaxWidth gives the ad
            // card the full width.
            ScreenHelpers.NativeAdSection(
                Modifier
                    .constrainAs(adView) {
                        top.linkTo(modeCard.bottom)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                nativeAd,
                0L,
                activity.themeSettings().isDarkMode(),
                activity
            )
        }

        // Bordered row with a 12dp rounded outline, aligned to the mode card's start. Its bottom
        // links to the network settings row's top while that row's top links back to its bottom,
        // so the two rows are tied together vertically. The top link uses the same flag as the ad
        // block above so the two stay in step. A tap calls openRadioInfo on the activity.
        Row(
            modifier = Modifier
                .constrainAs(radioInfoRow) {
                    top.linkTo(if (FeatureFlags.showLteSettingsNativeAd) adView.bottom else modeCard.bottom)
                    start.linkTo(modeCard.start)
                    bottom.linkTo(networkSettingsRow.top)
                }
                .border(1.dp, gradientEnd, RoundedCornerShape(12.dp))
                .background(cardColor)
                .clickable { activity.openRadioInfo() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row has no padding of its own, so 7dp spacers pad both ends and separate the
            // 40dp icon from the label.
            Spacer(Modifier.width(7.dp))
            Image(painterResource(R.drawable.ic_settings_row), null, Modifier.size(40.dp))
            Spacer(Modifier.width(7.dp))
            Text(
                text = stringResource(R.string.radio_info),
                style = TextStyle(
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.width(7.dp))
        }

        // Reuses the same icon, border and spacing as the radio info row, starts at that row's
        // start, and opens the network settings on tap.
        Row(
            modifier = Modifier
                .constrainAs(networkSettingsRow) {
                    top.linkTo(radioInfoRow.bottom)
                    start.linkTo(radioInfoRow.start)
                }
                .border(1.dp, gradientEnd, RoundedCornerShape(12.dp))
                .background(cardColor)
                .clickable { activity.openNetworkSettings() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(7.dp))
            Image(painterResource(R.drawable.ic_settings_row), null, Modifier.size(40.dp))
            Spacer(Modifier.width(7.dp))
            Text(
                text = stringResource(R.string.network_settings),
                style = TextStyle(
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.heading_font)),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.width(7.dp))
        }

        // A fixed 220 by 50dp button, centered under the rows. Its container is transparent and
        // its content padding is zero, so the gradient box inside fills the whole button. A tap
        // calls openLteSettings.
        Button(
            onClick = { activity.openLteSettings() },
            modifier = Modifier
                .width(220.dp)
                .height(50.dp)
                .constrainAs(openButton) {
                    top.linkTo(networkSettingsRow.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            shape = RoundedCornerShape(30.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Paints the gradientStart to gradientEnd gradient behind the label, while the
            // button's 30dp rounded shape gives the visible outline.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.linearGradient(listOf(gradientStart, gradientEnd))),
                contentAlignment = Alignment.Center
            ) {
                Text(stringResource(R.string.switch_to_lte), color = Color.White, fontSize = 17.sp)
            }
        }
    }
}

/**
 * Shows the home screen: a gradient header with the logo, the title and three icons; a centered
 * column with the LTE action button, an ad card, a two-column feature grid and the speed test
 * button; and an optional dialog area at the bottom. showDialog and isAdLoading are read here
 * through their value, and features is handed to the grid builder unchanged.
 */
@Composable
fun MainContent(
    activity: MainActivity,
    showDialog: MutableState<Boolean>,
    nativeAd: NativeAd?,
    isAdLoading: MutableState<Boolean>,
    textColor: Color,
    cardColor: Color,
    features: List<Any>
) {
    ConstraintLayout {
        // Eight references; dialog gets constraints only while showDialog is true.
        val (title, logo, content, themeButton, settingsButton, shareButton, header, dialog) = createRefs()
        // Header background ends at a third of the screen height
        val headerGuideline = createGuidelineFromTop(0.33f)

        // The header background is stretched by fillToConstraints across the full width, from the
        // top down to the guideline. A 300dp rounded bottom-end corner curves its lower right
        // edge. It is declared first so the later children draw over it.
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
                .background(
                    Brush.linearGradient(listOf(gradientStart, gradientEnd)),
                    RoundedCornerShape(bottomEnd = 300.dp)
                )
        )
        // The logo sits in the top start corner and anchors the title row.
        Image(
            painter = painterResource(R.drawable.ic_home_logo),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.Crop
        )
        // The title is centered vertically on the logo and placed after it, and the three icons
        // are in turn centered on the title.
        Text(
            text = stringResource(R.string.home_title),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(logo.top)
                bottom.linkTo(logo.bottom)
                start.linkTo(logo.end)
            },
            fontFamily = FontFamily(Font(R.font.body_font)),
            style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        // The icons chain from the end: settings at the parent end, share at its start, and the
        // theme toggle at share's start, all on the title's line.
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(settingsButton) {
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(parent.end)
                }
                .clickable { activity.openSettings() },
            tint = Color.White
        )
        Icon(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = null,
            modifier = Modifier
                .size(27.dp)
                .constrainAs(shareButton) {
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(settingsButton.start)
                }
                .clickable { activity.shareApp() },
            tint = Color.White
        )
        // Picks the icon from the current mode: the light-theme icon while dark mode is on, and
        // the dark-theme icon otherwise.
        val themeIcon = if (activity.themePrefs.isDarkMode()) {
            painterResource(R.drawable.ic_theme_light)
        } else {
            painterResource(R.drawable.ic_theme_dark)
        }
        Icon(
            painter = themeIcon,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(themeButton) {
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(shareButton.start)
                }
                .clickable { activity.toggleTheme() },
            tint = Color.White
        )

        // The content column starts below the title. While the dialog shows, its bottom links to
        // the dialog's top, so it stays above the dialog instead of reaching the parent bottom.
        Column(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(title.bottom)
                if (showDialog.value) bottom.linkTo(dialog.top) else bottom.linkTo(parent.bottom)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(Modifier.padding(horizontal = 30.dp)) {
                ActionButton(textColor, cardColor, R.drawable.ic_lte, stringResource(R.string.force_lte_title)) {
                    activity.openLteSettings()
                }
            }
            // The ad section shows once an ad is loaded or while one is loading, so it can be
            // composed with nativeAd still null.
            if (nativeAd != null || isAdLoading.value) {
                ScreenHelpers.NativeAdSection(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    nativeAd,
                    0L,
                    activity.themePrefs.isDarkMode(),
                    activity
                )
                Spacer(Modifier.size(1.dp))
            }
            Box(Modifier.padding(horizontal = 30.dp)) {
                // Two fixed columns across the padded full width.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // LazyListBuilder is built from the features, the colors, the activity and 0,
                    // and its result is called with this grid scope as the argument to fill the
                    // grid.
                    LazyListBuilder(features, textColor, cardColor, activity, 0)(this)
                }
            }
            Spacer(Modifier.size(5.dp))
            Box(Modifier.padding(horizontal = 30.dp)) {
                ActionButton(textColor, cardColor, R.drawable.ic_speed_test, stringResource(R.string.speed_test_button)) {
                    activity.openSpeedTest()
                }
            }
            // The 100dp spacer is added whenever nativeAd is null. That includes the loading case,
            // where the ad section above is also shown.
            if (nativeAd == null) {
                Spacer(Modifier.size(100.dp))
            }
        }

        // The dialog area is pinned to the bottom and centered horizontally. It is composed only
        // while showDialog is true, the same condition the content column uses for its bottom
        // link.
        if (showDialog.value) {
            Box(
                Modifier
                    .constrainAs(dialog) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 4.dp)
            ) {
                AdHelper.MainScreen(activity.viewModel)
            }
        }
    }
}

/**
 * Shows the speed test screen: a solid header with the back arrow, title, divider and speedometer;
 * four result cards in a two by two grid from the header guideline down; an optional ad; and a
 * start button. The two Animatable values go straight to the gauge, so whatever animates them
 * moves the needle and arc. The download and upload figures come from the view model with a Mbps
 * suffix.
 */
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
        // Eleven references; adView gets no constraints when the ad flag is off.
        val (backButton, title, startButton, divider, header, gauge, downloadCard, uploadCard, pingCard, jitterCard, adView) =
            createRefs()
        // Header background ends slightly above the top third of the screen
        val headerGuideline = createGuidelineFromTop(0.28f)

        // A color block from the top down to the guideline at 28% of the height. It is drawn first
        // so the title, divider and gauge paint over it.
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
                .background(gradientStart)
        )
        // The back arrow is centered vertically on the title, drawn white over the header, and
        // finishes the activity on tap.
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
            text = stringResource(R.string.app_name),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            fontFamily = FontFamily(Font(R.font.title_font)),
            style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        // A 2dp white line just under the title; only its top is constrained.
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(title.bottom)
            },
            thickness = 2.dp,
            color = Color.White
        )
        // The gauge box links its top to the divider and its bottom to the guideline, with no size
        // setting, so it is centered vertically between them.
        Box(
            Modifier
                .constrainAs(gauge) {
                    top.linkTo(divider.bottom)
                    bottom.linkTo(headerGuideline)
                }
                .background(Color.Transparent)
        ) {
            // The inner ConstraintLayout fills the box and hosts SpeedometerGauge with the needle
            // and arc animatables.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                SpeedometerGauge(needleAnimatable, arcAnimatable)
            }
        }

        // The download card starts at the guideline, so the cards begin where the header ends, and
        // it holds the parent start.
        speedCard(
            Modifier.constrainAs(downloadCard) {
                top.linkTo(headerGuideline)
                start.linkTo(parent.start)
            },
            R.drawable.ic_download,
            stringResource(R.string.download_title),
            "${model.downloadMbps.value} Mbps",
            textColor,
            cardColor
        )
        // The upload card shares the download card's top and is centered between the download
        // card's end and the parent end.
        speedCard(
            Modifier.constrainAs(uploadCard) {
                top.linkTo(downloadCard.top)
                start.linkTo(downloadCard.end)
                end.linkTo(parent.end)
            },
            R.drawable.ic_upload,
            stringResource(R.string.upload_title),
            "${model.uploadMbps.value} Mbps",
            textColor,
            cardColor
        )
        // The ping card starts under the upload card at the parent start, opening the second row
        // of cards.
        speedCard(
            Modifier.constrainAs(pingCard) {
                top.linkTo(uploadCard.bottom)
                start.linkTo(parent.start)
            },
            R.drawable.ic_ping_card,
            stringResource(R.string.ping_title),
            "${Random.nextInt(1, 200)} ms",
            textColor,
            cardColor
        )
        // The jitter card lines up with the ping card's top and is centered between it and the
        // parent end. The ad and the start button below are positioned from it.
        speedCard(
            Modifier.constrainAs(jitterCard) {
                top.linkTo(pingCard.top)
                start.linkTo(pingCard.end)
                end.linkTo(parent.end)
            },
            R.drawable.ic_jitter_card,
            stringResource(R.string.jitter_title),
            "${Random.nextInt(1, 250)} ms",
            textColor,
            cardColor
        )

        // When the flag is off, no ad card is drawn, and the start button below is laid out from
        // the jitter card instead.
        if (FeatureFlags.isNativeAdEnabled) {
            // Only the top is constrained, to the jitter card's bottom; fillMaxWidth gives it the
            // full width.
            ScreenHelpers.NativeAdSection(
                Modifier
                    .constrainAs(adView) {
                        top.linkTo(jitterCard.bottom)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                nativeAd,
                0L,
                activity.themeSettings().isDarkMode(),
                activity
            )
        }

        // The start button is centered under the jitter card by linking both its start and end to
        // that card's edges. The gradient is drawn in a 23dp rounded shape, and a tap calls
        // startSpeedTest on the view model with the activity.
        Row(
            modifier = Modifier
                .constrainAs(startButton) {
                    top.linkTo(if (FeatureFlags.isNativeAdEnabled) adView.bottom else jitterCard.bottom)
                    start.linkTo(jitterCard.start)
                    end.linkTo(jitterCard.end)
                }
                .background(
                    Brush.linearGradient(listOf(gradientStart, gradientEnd)),
                    RoundedCornerShape(23.dp)
                )
                .clickable { model.startSpeedTest(activity) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // White label on the gradient. The row has no padding, so its size follows this text.
            Text(
                text = stringResource(R.string.start_test),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.primary_font))
            )
        }
    }
}
