/*
 * Registers a signal-strength listener for each active SIM subscription. It stores the system
 * TelephonyManager on the view model and derives a manager for each subscription ID. For each one
 * it adds a PhoneStateListener, tagged with the subscription's position in the list, to
 * model.signalHistory and subscribes it to LISTEN_SIGNAL_STRENGTHS.
 */
package app.signal.ui

import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel
import kotlinx.coroutines.CoroutineScope
import speedtest.PhoneStateListener

suspend fun CoroutineScope.signalStrengthMonitorCoroutine(
    model: SignalStrengthViewModel,
    context: SignalStrengthActivity,
) {
    // Any exception, such as the !! check failing on a null subscription list, is only printed.
    // Listeners added before the failure stay in signalHistory and stay registered.
    try {
        model.telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        subscriptionManager.activeSubscriptionInfoList!!.forEachIndexed { simIndex, info ->
            val sim = info.subscriptionId
            val slotTelephonyManager = model.telephonyManager!!.createForSubscriptionId(sim)

            val listener = PhoneStateListener(simIndex, model)
            model.signalHistory.add(listener)
            slotTelephonyManager.listen(listener, android.telephony.PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
