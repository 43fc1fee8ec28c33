/*
 * Provides shared Compose building blocks for the settings and how-to-use screens: a shadow
 * modifier, a settings card, a four-dot page indicator, a native-ad page and four guide pages. The
 * settings card applies withShadow and delegates its inner layout to CardContent. The ad page
 * reads the ad flag and theme from the hosting HowToUseActivity and feeds a remembered ad state
 * and page counter into HowToUseContent. Each guide page differs only in the fixed page index it
 * passes to GuidePageContent. The suppressions let the file reference library members the compiler
 * would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ComposeUtilsKt")

package app.ui.compose

import android.content.Context
import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.R
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.sqlite.db.SupportSQLiteDatabase
import app.model.SettingsItem
import app.ui3.CardContent
import app.ads.HowToUseNativeAdLoad
import app.config.FeatureFlags
import app.theme.ColorPalette.DarkBackground
import app.theme.ColorPalette.IndicatorActiveColor
import app.theme.ColorPalette.IndicatorInactiveColor
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.google.android.gms.ads.nativead.NativeAd
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Adds a shadow only for positive elevation and otherwise returns the receiver unchanged, so a
 * zero or negative elevation costs no extra layer.
 */
fun Modifier.withShadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier {
    // Clipping follows elevation. For 6.dp, clip is true and content is clipped to the shape. For
    // 0.dp, clip is false and the shadow branch is skipped.
    val clip = elevation > 0.dp
    return if (elevation > 0.dp || clip) {
        shadow(elevation, shape, clip, ambientColor, spotColor)
    } else this
}

@Composable
fun showSettingsItem(
    model: SettingsItem,
    index: Int,
    containerColor: Color,
    contentColor: Color,
    onClick: (Int) -> Unit
) {
    // Card height is fixed at 70.dp inside 4.dp vertical padding. The shadow colours reuse
    // contentColor so the glow matches the text colour.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .height(70.dp)
            .padding(horizontal = 15.dp, vertical = 4.dp)
            .withShadow(6.dp, ambientColor = contentColor, spotColor = contentColor),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        // The trailing 1 is passed through to CardContent unchanged. Its meaning is defined there.
        with(CardContent(containerColor, onClick, index, model, contentColor, 1)) { Content() }
    }
}

/**
 * Draws four fixed dots and highlights the one whose position equals selectedIndex. Any value
 * outside 0..3 leaves every dot inactive.
 */
@Composable
fun showDotIndicator(selectedIndex: Int, modifier: Modifier) {
    // Each dot is 12.dp with a 7.dp gap, so the row is 4·12 + 3·7 = 69.dp wide before the caller's
    // modifier applies.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        Box(modifier = Modifier
            .size(12.dp)
            .background(
                if (selectedIndex == 0) IndicatorActiveColor else IndicatorInactiveColor,
                RoundedCornerShape(10.dp)
            ))
        Spacer(modifier = Modifier.size(7.dp))
        Box(modifier = Modifier
            .size(12.dp)
            .background(
                if (selectedIndex == 1) IndicatorActiveColor else IndicatorInactiveColor,
                RoundedCornerShape(10.dp)
            ))
        Spacer(modifier = Modifier.size(7.dp))
        Box(modifier = Modifier
            .size(12.dp)
            .background(
                if (selectedIndex == 2) IndicatorActiveColor else IndicatorInactiveColor,
                RoundedCornerShape(10.dp)
            ))
        Spacer(modifier = Modifier.size(7.dp))
        Box(modifier = Modifier
            .size(12.dp)
            .background(
                if (selectedIndex == 3) IndicatorActiveColor else IndicatorInactiveColor,
                RoundedCornerShape(10.dp)
            ))
    }
}

/**
 * This composable must be hosted by HowToUseActivity. The cast on LocalContext throws a
 * ClassCastException under any other context.
 */
@Composable
fun showNativeAdSection(index: Int) {
    val activity = LocalContext.current as HowToUseActivity
    val showAd = FeatureFlags.howToUseAdEnabled
    val adsManager = activity.adsEvent
    // The state survives recomposition, and the loader receives the same holder. Any value written
    // into it is read below and triggers recomposition.
    val nativeAdState = remember { mutableStateOf<NativeAd?>(null) }
    // When the feature flag is off, no load is started and the content always receives a null ad.
    val nativeAd: NativeAd? = if (!showAd) {
        null
    } else {
        // The Unit key starts the loader once when this branch enters composition. It is not
        // restarted on later recompositions.
        LaunchedEffect(Unit) {
            HowToUseNativeAdLoad(activity, nativeAdState, adsManager)
        }
        // Reading value here subscribes this composable to the state. A loaded ad therefore
        // replaces the initial null on the next frame.
        nativeAdState.value
    }

    // Background and content colours are swapped versions of the same pair, so text stays readable
    // in both dark and light themes.
    val adBackground = if (activity.themeSettings().isDarkMode()) DarkBackground else Color.White
    val adContentColor = if (activity.themeSettings().isDarkMode()) Color.White else DarkBackground

    // The page counter starts at 0 and is owned here. HowToUseContent receives the holder itself,
    // so changes it makes persist across recompositions.
    val currentPage = remember { mutableIntStateOf(0) }

    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(adBackground)) {
        HowToUseContent(index, activity, adContentColor, currentPage, nativeAd, adBackground)
    }
}

/**
 * Guide page with index 0. The four showGuidePage functions differ only in this index, which
 * ranges from 0 to 3 to match the four dots of showDotIndicator.
 */
@Composable
fun showGuidePageOne(textColor: Color, backgroundColor: Color) {
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {
        GuidePageContent(0, textColor)
    }
}

/**
 * Same layout as page one with index 1.
 */
@Composable
fun showGuidePageTwo(textColor: Color, backgroundColor: Color) {
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {
        GuidePageContent(1, textColor)
    }
}

/**
 * Same layout with index 2.
 */
@Composable
fun showGuidePageThree(textColor: Color, backgroundColor: Color) {
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {
        GuidePageContent(2, textColor)
    }
}

/**
 * Same layout with index 3, the last value showDotIndicator can highlight.
 */
@Composable
fun showGuidePageFour(textColor: Color, backgroundColor: Color) {
    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {
        GuidePageContent(3, textColor)
    }
}
