/*
 * Runs one no-argument UI action chosen by kind, casting target to whatever that branch needs, so
 * a mismatched target throws ClassCastException. Most actions finish a screen, open settings or
 * the next screen, log an ad impression, start a billing connection or show the splash
 * interstitial, and then return Unit. Kinds 0 and 7 instead return the update manager or the
 * network usage source they build.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import app.screens.BillingConnectionListener
import app.screens.SplashSubscriptionHandler
import splash.SplashAdState
import app.ads.InterstitialCallback
import app.config.FeatureFlags
import usage.NetworkUsageSource
import app.tasks.DelayedTask
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.language2.AppUtils
import com.misadex.lteModeOnly.speedTest.dataUsage.network.MyApp
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataSafetyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.FeedbackActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteHelpActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PrivacyPolicyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalGuideActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.UsagePolicyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel

class ActionRunner(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
        0 -> {
    val requester = target as ResolutionRequest
    val activity: Context = requester.activity as Activity
    // The library keeps one manager for the application context
    val appUpVal = AppUpdateManagerFactory.create(activity)
    return appUpVal
}
        1 -> {
    val usageActivity = target as DataUsageActivity
    // If the settings screen cannot be opened, the exception is swallowed and the throw skips the
    // reset of AppUtils.initialized.
    try {
        usageActivity.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
        AppUtils.initialized = false
    } catch (e: Exception) {}
    return Unit
}
        2 -> {
    (target as FeedbackActivity).finish()
    return Unit
}
        3 -> {
    (target as LteHelpActivity).finish()
    return Unit
}
        4 -> {
    (target as PrivacyPolicyActivity).finish()
    return Unit
}
        5 -> {
    (target as SplashViewModel).isReady.value = false
    return Unit
}
        6 -> {
    // The flag is read on each call, and the current activity is not finished here.
    val showDataSafety = FeatureFlags.showDataSafety
    val stateA = target as UsagePolicyActivity
    stateA.startActivity(if (showDataSafety) Intent(stateA, DataSafetyActivity::class.java) else Intent(stateA, OnBoardingActivity::class.java))
    return Unit
}
        7 -> {
    val simActivity = target as Context
    // Below API 29 the subscriber ID comes from TelephonyManager, and a failure there, such as a
    // missing permission, gives an empty string; on 29 and above the source gets null.
    val simId: String?
    if (Build.VERSION.SDK_INT < 29) {
        val manager = simActivity.getSystemService("phone") as TelephonyManager
        simId = try {
            manager.subscriberId
        } catch (e4: Exception) {
            e4.printStackTrace()
            ""
        }
    } else {
        simId = null
    }
    return NetworkUsageSource(simActivity, simId)
}
        8 -> {
    (target as MyApp).adsEvents.logEvent("App_open_impression")
    return Unit
}
        9 -> {
    AppUtils.initialized = false
    val premiumActivity = target as PremiumActivity
    // Plan 1 picks the monthly product; any other value, null included, picks yearly.
    val pid = if (premiumActivity.viewModel.selectedPlan.value == 1) "fourgmonthly" else "fourgyearly"
    premiumActivity.billingClient.startConnection(BillingConnectionListener(pid, premiumActivity))
    return Unit
}
        10 -> {
    (target as SignalGuideActivity).finish()
    return Unit
}
        else -> {
    // Every kind outside 0..10 lands here.
    val splashActivity = target as SplashActivity
    val adsEvent = splashActivity.adsEvent
    val subscriptionHandler = SplashSubscriptionHandler(splashActivity, 2)
    // Any exception in this block is swallowed, so neither the callback setup nor the handler call
    // may happen.
    try {
        // With an interstitial loaded, a loading dialog appears, a delayed task is posted on the
        // main looper to run 1500 ms later, and the ad's callback is wired to the subscription
        // handler; with none, the handler runs at once with false.
        if (SplashAdState.interstitialAd != null) {
            AdHelper.showLoadingDialog(splashActivity)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DelayedTask(splashActivity, 6), 1500L)
            // Read again into a local so the null check covers the assignment, since the shared
            // field can change between reads.
            val interstitialAd = SplashAdState.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.fullScreenContentCallback = InterstitialCallback(subscriptionHandler, adsEvent, 3)
            }
        } else {
            subscriptionHandler.invoke(false)
        }
    } catch (e7: Exception) {}
    return Unit
}
        }
    }
}
