/*
 * Sends the user to the system screens where the preferred network type is set. onCreate logs an
 * event, gives LteSettingViewModel the mobile byte counters, and then sets
 * LteSettingsScreenContent, built with this activity, as the content. Each public open method
 * builds one intent and passes it to open. open turns a missing or refused screen into a toast and
 * a false result. Only openLteSettings acts on that result, by starting LteHelpActivity instead.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.screens.BaseSpeedTestActivity
import app.screens.LteSettingsScreenContent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

/** "LTE only": the phone's own radio and network settings, with this device's mobile data use. */
@AndroidEntryPoint
class LteSettingsActivity : BaseSpeedTestActivity() {

    /**
     * viewModels returns a lazy holder, so the ViewModel is created on the first .value. onCreate
     * makes that first read before setContent.
     */
    @JvmField
    val viewModel = viewModels<LteSettingViewModel>()

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("LteSettingsActivity_Created")
        // TrafficStats gives totals since boot, or TrafficStats.UNSUPPORTED (-1) on a device
        // without the counters. Both values are passed exactly as read.
        viewModel.value.readMobileUsage(TrafficStats.getMobileRxBytes(), TrafficStats.getMobileTxBytes())

        setContent {
            LteSettingsScreenContent(this, 2).invoke(currentComposer, 0)
        }
    }

    /** The phone's hidden radio-info screen, where "LTE only" is chosen. */
    fun openRadioInfo() {
        open(Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.android.settings", "com.android.settings.RadioInfo")))
    }

    /** The system's mobile network settings. */
    fun openNetworkSettings() {
        open(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
    }

    /** The radio-info screen of the phone app, where newer Android versions keep "LTE only". */
    fun openLteSettings() {
        if (!open(Intent(Intent.ACTION_MAIN).setComponent(ComponentName("com.android.phone", "com.android.phone.settings.RadioInfo")))) {
            // Without that screen, the help explains the dialer code and the manual steps.
            startActivity(Intent(this, LteHelpActivity::class.java))
        }
    }

    /** Starts [intent]; a device without that screen gets a toast instead. */
    private fun open(intent: Intent): Boolean {
        // SecurityException is caught as well, because starting another app's activity that is not
        // exported throws it instead of ActivityNotFoundException. Both cases give the same toast
        // and false.
        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.screen_not_available), Toast.LENGTH_SHORT).show()
            false
        } catch (e: SecurityException) {
            Toast.makeText(this, getString(R.string.screen_not_available), Toast.LENGTH_SHORT).show()
            false
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
