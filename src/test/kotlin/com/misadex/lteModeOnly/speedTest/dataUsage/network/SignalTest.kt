/*
 * Tests the signal strength screen with and without phone-state permission. With permission, one
 * subscription is set up whose telephony manager is the shadowed one, and a pushed SignalStrength
 * must appear as dBm text. Without permission, the screen's button must request READ_PHONE_STATE,
 * and the guide link must open SignalGuideActivity.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.Manifest
import android.app.Application
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalGuideActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SignalTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aStrengthChangeShowsTheSimsDbm() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            listOf(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo())
        )
        val telephony = app.getSystemService(TelephonyManager::class.java)
        // Maps subscription 1 to this same manager, so the per-subscription manager the screen
        // asks for is the one whose strength is set below.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony)
        ActivityScenario.launch(SignalStrengthActivity::class.java).use {
            compose.onNodeWithText("Phone access allowed").assertExists()
            // The screen must show the second value, -95, as "-95dbm". The other values are all
            // different, so reading the wrong field would not match.
            val lte = CellSignalStrengthLte(-60, -95, -10, 10, 5, 1)
            // Setting the strength on the shadow notifies the registered listeners, which is how
            // the screen sees a change after it has launched.
            shadowOf(telephony).setSignalStrength(SignalStrength(
                CellSignalStrengthCdma(), CellSignalStrengthGsm(), CellSignalStrengthWcdma(),
                CellSignalStrengthTdscdma(), lte, CellSignalStrengthNr()
            ))
            compose.onNodeWithText("-95dbm").assertExists()
        }
    }

    @Test
    fun withoutPermissionTheButtonAsksForItAndTheGuideOpens() {
        ActivityScenario.launch(SignalStrengthActivity::class.java).use { scenario ->
            compose.onNodeWithText("Allow phone access").performClick()
            scenario.onActivity {
                // The request is read from the activity's shadow, and only the first requested
                // permission is checked.
                val request = shadowOf(it).lastRequestedPermission
                assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0])
            }
            compose.onNodeWithText("What do these values mean?").performClick()
            // The guide is started through the application, so its intent is on the application
            // shadow.
            assertEquals(SignalGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
