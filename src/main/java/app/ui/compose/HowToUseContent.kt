/*
 * Lays out the how-to-use guide inside a ConstraintLayout as one column pinned to the parent's top
 * and bottom. The column's weighted upper part shows the page picked by currentPage, followed by
 * the dot indicator, a next/done button and, when the feature flag allows, the native ad section.
 * The shared MutableIntState is the only page state: the button increments it, and each change
 * recomposes the page, the dots and the button label together. GuidePageContent renders a single
 * page through ItemRowContent.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.config.FeatureFlags
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette
import app.ui2.ActivityAction
import app.ui2.ItemRowContent
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity

/**
 * The how-to-use pager: the current guide page, its dots, and a button that turns the page or,
 * on the last page, finishes the guide (ActivityAction kind 0 with [index] as its choice).
 */
@Composable
fun ConstraintLayoutScope.HowToUseContent(
    index: Int,
    activity: HowToUseActivity,
    textColor: Color,
    currentPage: MutableIntState,
    nativeAd: NativeAd?,
    background: Color
) {
    // One reference is enough, because the column is the only child constrained in this scope.
    val content = createRef()
    Column(
        Modifier.constrainAs(content) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the column exactly as tall as the space between the parent's
            // top and bottom, so the weighted page area below has a bounded height to fill.
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the page whatever height is left once the dots, spacers, button and
        // optional ad have been measured.
        Column(Modifier.weight(1f)) {
            // Values 0, 1 and 2 each pick their own page; 3 and any other value show the fourth
            // page.
            when (currentPage.intValue) {
                0 -> showGuidePageOne(textColor, background)
                1 -> showGuidePageTwo(textColor, background)
                2 -> showGuidePageThree(textColor, background)
                else -> showGuidePageFour(textColor, background)
            }
        }
        // showDotIndicator receives the same counter value as the page switch, so both always
        // reflect one page number.
        showDotIndicator(currentPage.intValue, Modifier)
        Spacer(Modifier.height(15.dp))
        // Page 3 is the last one, so from there the button finishes the guide instead of
        // advancing, and this button never raises the counter past 3. For example, on page 2 a tap
        // sets it to 3, and the label switches to guide_done on the next recomposition.
        val last = currentPage.intValue >= 3
        Text(
            stringResource(if (last) R.string.guide_done else R.string.guide_next),
            color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center,
            modifier = Modifier
                .width(200.dp)
                .background(ColorPalette.Accent, RoundedCornerShape(25.dp))
                .clickable { if (last) ActivityAction(activity, index, 0).invoke() else currentPage.intValue++ }
                .padding(vertical = 12.dp)
        )
        Spacer(Modifier.height(15.dp))
        if (FeatureFlags.howToUseAdEnabled) {
            // nativeAd may be null and is passed through unchanged, together with 0L and whether
            // the activity's theme settings report dark mode.
            ScreenHelpers.NativeAdSection(Modifier.fillMaxWidth(), nativeAd, 0L, activity.themeSettings().isDarkMode(), activity)
        }
    }
}

/** One guide page: ItemRowContent kind [page], its picture with the title over its top. */
@Composable
fun ConstraintLayoutScope.GuidePageContent(page: Int, textColor: Color) = ItemRowContent(this, {}, textColor.value.toLong(), page).Content()
