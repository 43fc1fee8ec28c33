package app.ui5

import S0.z_2
import adconfig.AdConfig
import ads.NativeAdCard
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import base.BaseActivity
import callbacks.DialogAction
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel
import com.google.android.gms.ads.nativead.NativeAd
import constraints.RefConstrainBlock
import details.SignalDetailsContent
import dialogs.ActivityDialog
import app.speedtest.ui.l_2
import lambdas.ActivityAction
import lambdas.TwoRefConstrainBlock
import lists.ItemList
import m0.u_2
import modifiers.withScroll
import settings.SettingsListContent
import signal.SignalAction
import signal.SignalConstraints
import theme.BackIconColor
import x.C0_2

// Kind 0 lays out the settings screen, any other kind the signal strength screen.
@Composable
fun ConstraintLayoutScope.ScreenContentLambda(
    kind: Int,
    activity: BaseActivity,
    contentColor: Color,
    nativeAd: NativeAd,
    updateInterval: Long,
    callback: ((Boolean) -> Unit)?,
    stateHolder: MutableState<Boolean>?,
    scrollState: C0_2?,
    viewModel: SignalStrengthViewModel?,
) {
    // This branch needs stateHolder and callback to be non-null, or the !! below throws.
    if (kind == ConstraintLambda.TOP_CONSTRAINTS) {
        val (backRef, titleRef, listRef, adRef, dialogRef) = createRefs()
        // Throws ClassCastException if kind 0 is paired with an activity other than
        // SettingsActivity.
        val settingsActivity = activity as SettingsActivity
        Icon(
            imageVector = l_2.C(),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backRef, remember(titleRef) { RefConstrainBlock(titleRef, 10) })
                .clickable(onClick = remember(settingsActivity) { ActivityAction(settingsActivity, 5) }),
            tint = contentColor,
        )
        Text(
            text = stringResource(R.string.ad_privacy_policy),
            modifier = Modifier.constrainAs(titleRef) {
                ConstraintLambda.constrain(ConstraintLambda.TOP_CONSTRAINTS, this)
            },
            fontFamily = FontFamily(Font(2131230726)),
            style = TextStyle(color = contentColor, fontSize = 20.sp, fontWeight = z_2.E),
        )
        // The ad is composed only when this flag is set, but adRef is created either way and is
        // still used by the list's constraints.
        if (AdConfig.showSettingsNativeAd) {
            NativeAdCard(
                Modifier
                    .constrainAs(adRef, remember(titleRef) { RefConstrainBlock(titleRef, 11) })
                    .fillMaxWidth()
                    .padding(4.dp, 4.dp),
                nativeAd,
                0L,
                activity.adSettings().isEnabled(),
                settingsActivity,
            )
        }
        ItemList(
            Modifier
                .fillMaxSize()
                .background(u_2.g)
                .constrainAs(listRef, remember(adRef, titleRef, dialogRef) {
                    // The list is constrained against the ad, title and dialog references, all
                    // created by createRefs even when the ad or dialog is not composed.
                    ListConstrainBlock(adRef, titleRef, stateHolder!!, dialogRef)
                }),
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            remember(settingsActivity, updateInterval, contentColor, callback) {
                SettingsListContent(settingsActivity, updateInterval, contentColor, callback!!, 1)
            },
        )
        // The dialog is composed only while stateHolder is true, and it is pinned to the parent
        // bottom with a 4 dp margin.
        if (stateHolder!!.value) {
            Box(
                Modifier.constrainAs(dialogRef) {
                    ConstraintLambda.constrain(ConstraintLambda.BOTTOM_CONSTRAINTS, this)
                }
            ) {
                ActivityDialog(settingsActivity, DialogAction(4, stateHolder, settingsActivity))
            }
        }
    } else {
        // Here activity must be a SignalStrengthActivity and scrollState and viewModel must be
        // non-null, or the cast or a !! throws.
        val (backRef, titleRef, linkRef, contentRef, adRef) = createRefs()
        val signalActivity = activity as SignalStrengthActivity
        Icon(
            imageVector = l_2.C(),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(backRef, remember(titleRef) { RefConstrainBlock(titleRef, 14) })
                .clickable(onClick = remember(signalActivity) { SignalAction(signalActivity, 0) }),
            tint = BackIconColor,
        )
        Text(
            text = stringResource(R.string.applovin_privacy_policy),
            modifier = Modifier.constrainAs(titleRef, SignalConstraints.Title),
            fontFamily = FontFamily(Font(2131230726)),
            style = TextStyle(color = contentColor, fontSize = 20.sp, fontWeight = z_2.E),
        )
        Text(
            text = stringResource(R.string.privacy_policy),
            modifier = Modifier
                .constrainAs(linkRef, SignalConstraints.Link)
                .clickable(onClick = remember(signalActivity) { SignalAction(signalActivity, 1) }),
            fontFamily = FontFamily(Font(2131230726)),
            style = TextStyle(color = contentColor, fontSize = 14.sp, fontWeight = z_2.E),
        )
        // The details column is constrained against both the title and ad references and scrolls
        // with scrollState.
        Column(
            Modifier
                .constrainAs(contentRef, remember(titleRef, adRef) { TwoRefConstrainBlock(titleRef, adRef, 13) })
                .withScroll(scrollState!!)
        ) {
            // The nested ConstraintLayout gives the details their own constraint scope, separate
            // from this screen's references.
            ConstraintLayout(Modifier.fillMaxWidth()) {
                SignalDetailsContent(viewModel!!, signalActivity, contentColor, updateInterval)
            }
        }
        if (AdConfig.showSignalNativeAd) {
            NativeAdCard(
                Modifier
                    .constrainAs(adRef, SignalConstraints.Ad)
                    .fillMaxWidth()
                    .padding(4.dp, 4.dp),
                nativeAd,
                0L,
                activity.adSettings().isEnabled(),
                signalActivity,
            )
        }
    }
}
