/*
 * Runs MainActivity's update check twice against a FakeAppUpdateManager: with no update it must
 * not show the immediate update flow, and once the fake reports one it must.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import app.ui.ResolutionRequest
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @Test
    fun homeChecksForAnUpdateAndStartsTheFlowWhenOneIsAvailable() {
        // Play is absent here: opening home runs the real check, which ends quietly.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the check made while the activity opens finish before the fake is used.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fake = FakeAppUpdateManager(activity)
        // clientLazy makes this request use the fake rather than the Play client.
        val request = ResolutionRequest(activity, MainActivity.UPDATE_REQUEST_CODE).apply { clientLazy = lazyOf(fake) }
        activity.checkForUpdate(request)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(fake.isImmediateFlowVisible)
        // The fake now reports version code 2 as available.
        fake.setUpdateAvailable(2)
        activity.checkForUpdate(request)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(fake.isImmediateFlowVisible)
    }
}
