package app.ui5

// The signal strength branch (kind != 0) of ScreenContentLambda, out of the build until the signal
// strength screen is mended; it runs with the parameters of ScreenContentLambda.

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

@Composable
fun ConstraintLayoutScope.SignalScreenContentPending(
    activity: BaseActivity,
    contentColor: Color,
    nativeAd: NativeAd,
    updateInterval: Long,
    scrollState: C0_2?,
    viewModel: SignalStrengthViewModel?,
) {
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
