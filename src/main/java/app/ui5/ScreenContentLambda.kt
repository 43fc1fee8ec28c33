/*
 * Builds the body of either the settings screen or the signal strength screen inside a
 * ConstraintLayout scope. It places a back icon, a title, a native ad slot gated by a feature flag
 * and the main content against one another through created refs. Which nullable parameters must be
 * supplied depends on kind. The settings branch needs stateHolder and callback, and the signal
 * branch needs scrollState and a SignalStrengthViewModel. The activity must be the matching
 * subclass, since each of these is cast or asserted non-null without a check.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.config.FeatureFlags
import app.layout.constraint.ActivityFinishAction
import app.layout.constraint.ConstrainBlock
import app.screens.BaseSpeedTestActivity
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette
import app.ui.compose2.SettingsContentLambda
import app.ui3.LazyListBuilder
import app.layout.constraint.ConstrainBlock2
import app.signal.ui.ConstraintSetLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.constraintlayout.compose.ConstraintLayout
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel
import details.SignalDetailsContent
import signal.SignalAction
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.google.android.gms.ads.nativead.NativeAd

// Kind 0 lays out the settings screen, any other kind the signal strength screen.
@Composable
fun ConstraintLayoutScope.ScreenContentLambda(
    kind: Int,
    activity: BaseSpeedTestActivity,
    contentColor: Color,
    nativeAd: NativeAd?,
    updateInterval: Color,
    callback: ((Any?) -> Any?)?,
    stateHolder: MutableState<Boolean>?,
    scrollState: ScrollState?,
    viewModel: Any?,
) {
    // As ConstraintLayout's own content block does: a recomposition of this part alone (the rating
    // card shown) creates its refs again with the same ids.
    reset()
    if (kind == ConstraintLambda.TOP_CONSTRAINTS) {
        // Settings branch: five refs tie together the back icon, title, list, optional ad and
        // bottom dialog.
        val (backRef, titleRef, listRef, adRef, dialogRef) = createRefs()
        // Throws ClassCastException if kind 0 is used with an activity that is not a
        // SettingsActivity.
        val settingsActivity = activity as SettingsActivity
        // The constrain block and click action are wrapped in remember, keyed on the ref or
        // activity they capture, so they are rebuilt only when those objects change.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backRef, remember(titleRef) { ConstrainBlock(titleRef, 11) })
                .clickable(onClick = remember(settingsActivity) { ActivityFinishAction(settingsActivity, 5) }::invoke),
            tint = contentColor,
        )
        Text(
            text = stringResource(R.string.ad_privacy_policy),
            modifier = Modifier.constrainAs(titleRef) {
                // Pinned to the parent's top with a 25 dp margin and centred horizontally between
                // start and end.
                ConstraintLambda.constrain(ConstraintLambda.TOP_CONSTRAINTS, this)
            },
            fontFamily = FontFamily(Font(R.font.title_font)),
            style = TextStyle(color = contentColor, fontSize = 20.sp, fontWeight = FontWeight.Bold),
        )
        // With the flag off no composable is bound to adRef, though the list's constrain block
        // still receives it.
        if (FeatureFlags.showSettingsNativeAd) {
            ScreenHelpers.NativeAdSection(
                Modifier
                    .constrainAs(adRef, remember(titleRef) { ConstrainBlock(titleRef, 10) })
                    .fillMaxWidth()
                    .padding(4.dp, 4.dp),
                nativeAd,
                0L,
                activity.themeSettings().isDarkMode(),
                settingsActivity,
            )
        }
        // The list's constraints come from ListConstrainBlock, which gets the ad, title and dialog
        // refs plus the dialog visibility state. Its items come from a remembered LazyListBuilder
        // invoked as the LazyListScope content.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .constrainAs(listRef, remember(adRef, titleRef, dialogRef) {
                    // stateHolder must be non-null for kind 0, otherwise this !! throws
                    // NullPointerException during composition.
                    ListConstrainBlock(adRef, titleRef, stateHolder!!, dialogRef)
                }),
            content = remember(settingsActivity, updateInterval, contentColor, callback) {
                // callback is asserted non-null, so a null callback throws when this block is
                // first remembered.
                LazyListBuilder(settingsActivity, updateInterval, contentColor, callback!!, 1)
            }::invoke,
        )
        // The dialog box is composed only while stateHolder is true, pinned to the parent's bottom
        // with a 4 dp margin; while it is false, dialogRef has no composable bound.
        if (stateHolder!!.value) {
            Box(
                Modifier.constrainAs(dialogRef) {
                    ConstraintLambda.constrain(ConstraintLambda.BOTTOM_CONSTRAINTS, this)
                }
            ) {
                // The dialog background follows the activity's dark mode setting.
                val dialogColor = if (settingsActivity.themeSettings().isDarkMode()) ColorPalette.DarkBackground else Color.White
                // The constructed SettingsContentLambda is invoked at once with (), so its content
                // is emitted inside this Box.
                SettingsContentLambda(dialogColor, contentColor, settingsActivity, settingsActivity.viewModelDelegate.value, 1)()
            }
        }
    } else {
        // Signal branch: refs for the back icon, title, privacy link, scrolling details and ad.
        val (backRef, titleRef, linkRef, contentRef, adRef) = createRefs()
        // For any non-zero kind, this throws ClassCastException when activity is not a
        // SignalStrengthActivity.
        val signalActivity = activity as SignalStrengthActivity
        // The back icon and the link below both handle clicks through a remembered SignalAction
        // for the same activity, differing only in the integer passed.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backRef, remember(titleRef) { ConstrainBlock(titleRef, 14) })
                .clickable(onClick = remember(signalActivity) { SignalAction(signalActivity, 0) }),
            tint = ColorPalette.IconTint,
        )
        // The title's constraints come from the shared ConstraintSetLambda.BaseConstraints block
        // rather than a local lambda.
        Text(
            text = stringResource(R.string.applovin_privacy_policy),
            modifier = Modifier.constrainAs(titleRef, ConstraintSetLambda.BaseConstraints),
            fontFamily = FontFamily(Font(R.font.title_font)),
            style = TextStyle(color = contentColor, fontSize = 20.sp, fontWeight = FontWeight.Bold),
        )
        Text(
            text = stringResource(R.string.privacy_policy),
            modifier = Modifier
                // Below the title, centred (as ViewConstraints variant 2 places a view under its
                // anchor): side by side the two overlap on a phone-sized screen.
                .constrainAs(linkRef) { top.linkTo(titleRef.bottom, 8.dp); centerHorizontallyTo(parent) }
                .clickable(onClick = remember(signalActivity) { SignalAction(signalActivity, 1) }),
            fontFamily = FontFamily(Font(R.font.title_font)),
            style = TextStyle(color = contentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold),
        )
        // The details column is constrained against both the link and ad references and scrolls
        // with scrollState.
        Column(
            Modifier
                .constrainAs(contentRef, remember(linkRef, adRef) { ConstrainBlock2(linkRef, adRef, 13) })
                .verticalScroll(scrollState!!)
        ) {
            // A nested ConstraintLayout gives SignalDetailsContent its own constraint scope,
            // separate from this screen's refs.
            ConstraintLayout(Modifier.fillMaxWidth()) {
                // viewModel must be a SignalStrengthViewModel, otherwise the cast throws;
                // scrollState is likewise asserted non-null for the verticalScroll above.
                SignalDetailsContent(viewModel as SignalStrengthViewModel, signalActivity, contentColor, updateInterval)
            }
        }
        // The ad slot is placed with ConstraintSet3. With the flag off adRef has no bound
        // composable, while the details column is still constrained against it.
        if (FeatureFlags.showSignalNativeAd) {
            ScreenHelpers.NativeAdSection(
                Modifier
                    .constrainAs(adRef, ConstraintSetLambda.ConstraintSet3)
                    .fillMaxWidth()
                    .padding(4.dp, 4.dp),
                nativeAd,
                0L,
                activity.themeSettings().isDarkMode(),
                signalActivity,
            )
        }
    }
}
