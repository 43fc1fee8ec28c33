/*
 * Lays out the data usage screen inside a ConstraintLayout. It shows a back icon and title, an
 * optional native ad, a header row, the scrolling usage list and, while a test runs, a progress
 * box at the bottom. The isTestRunning state ties the last two together: it decides whether the
 * box is composed and, through ConstraintBlock, whether the list ends above the box or at the
 * parent's bottom. The progress callback clears the state, which removes the box and lets the list
 * extend again.
 */
package datausage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel
import com.google.android.gms.ads.nativead.NativeAd
import snapshot.UsageItemList
import app.config.FeatureFlags
import app.speedtest.ui2.ScreenHelpers
import app.theme.ColorPalette.IconTint
import widgets.ProgressPercentText

@Composable
internal fun ConstraintLayoutScope.DataUsageScreenContent(
    nativeAd: NativeAd?,
    textColor: Color,
    activity: DataUsageActivity,
    viewModel: DataUsageViewModel,
    isTestRunning: MutableState<Boolean>
) {
    // Refs exist for every element, but adRef and loadingRef are linked to only under the same
    // condition that composes their element.
    val (backRef, titleRef, headerRef, listRef, adRef, loadingRef) = createRefs()

    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier
            .size(28.dp)
            .constrainAs(backRef) {
                // Linking both top and bottom to the title centres the 28 dp icon vertically on
                // the title line.
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
            }
            .clickable { activity.finish() },
        tint = IconTint
    )

    Text(
        color = textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.title_font)),
        text = stringResource(R.string.data_usage_title),
        modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(parent.top)
            start.linkTo(backRef.end)
        })

    if (FeatureFlags.showNativeAd) {
        ScreenHelpers.NativeAdSection(
            ad = nativeAd, delayMillis = 0L,
            darkMode = activity.themeSettings().isDarkMode(),
            context = activity,
            modifier = Modifier
                .constrainAs(adRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(4.dp)
        )
    }
    UsageItemList(
        modifier = Modifier.fillMaxWidth().height(50.dp).constrainAs(headerRef) {
            // Uses the same flag as the ad section, so the header links to adRef only when an ad
            // is composed.
            top.linkTo(if (FeatureFlags.showNativeAd) adRef.bottom else titleRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = textColor
    )

    // Mode 0 places the list under the header at full width. While isTestRunning is true, its
    // bottom stops 5 dp above the progress box; otherwise it reaches the parent's bottom.
    LazyColumn(
        modifier = Modifier.constrainAs(listRef, ConstraintBlock(headerRef, isTestRunning, loadingRef, 0)),
        content = UsageListBuilder(viewModel, textColor)
    )

    if(isTestRunning.value){
        Box(modifier = Modifier.constrainAs(loadingRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }) {
            // Setting the state to false removes this box and sends the list's bottom back to the
            // parent.
            ProgressPercentText(activity) { isTestRunning.value = false }
        }
    }
}
