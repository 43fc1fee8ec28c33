/*
 * Reads the device's active SIM subscriptions and copies the first two into the view model's
 * state. It proceeds only when READ_PHONE_STATE is granted. Otherwise, or when no subscription is
 * active, it only logs and leaves the view model untouched.
 */
package app.siminfo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel

fun loadSimInfo(viewModel: SimInfoViewModel, activity: SimInfoActivity) {
    try {
        val subscriptionManager =
            activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A null list is treated like an empty one, so it falls through to the "No active SIM"
            // log.
            val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList ?: emptyList()
            if (subscriptionInfoList.isNotEmpty()) {
                // Slots follow list order: index 0 fills simOperator, index 1 fills simCountry,
                // and any further subscriptions are ignored.
                subscriptionInfoList.forEachIndexed { index, subscriptionInfo ->
                    val carrierName = subscriptionInfo.carrierName.toString()
                    val displayName = subscriptionInfo.displayName.toString()
                    val countryIso = subscriptionInfo.countryIso
                    val mnc = subscriptionInfo.mnc.toString()
                    if (index == 0) {
                        // countryIso!! throws when a subscription reports no country. The empty
                        // catch swallows that, so a slot already assigned keeps its value while
                        // later slots stay unset.
                        viewModel.simOperator.value = SimInfo(
                            carrierName = carrierName,
                            displayName = displayName,
                            countryIso = countryIso!!,
                            mnc = mnc
                        )
                    } else if (index == 1) {
                        viewModel.simCountry.value = SimInfo(
                            carrierName = carrierName,
                            displayName = displayName,
                            countryIso = countryIso!!,
                            mnc = mnc
                        )
                    }
                }
            } else {
                Log.d("SimInfo", "No active SIM found.")
            }
        } else {
            Log.d("cvv", "No permission granted")
        }
    } catch (e: Exception) {
    }
}
