/*
 * Runs the home screen on top of MainViewModel, whose state flags decide what the screen shows.
 * onCreate logs creation, starts the Play update check and the interstitial preload, sets the
 * permission-helper flag and schedules the rate check. Only then does it set MainScreenContent,
 * which gets this activity to call back into. The navigation methods each start one activity, and
 * shareApp goes through the system chooser. toggleTheme writes the inverted darkMode preference
 * before recreate, so the new instance starts in the other theme.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.dispatch.TaskRunner
import app.events.AdController
import app.prefs.PrefsStore
import app.screens.BaseSpeedTestActivity
import app.screens.MainScreenContent
import app.speedtest.ui.ComposeUtils
import app.ui.AdViewFactory
import app.ui.ResolutionRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The home screen, where every feature starts. */
@AndroidEntryPoint
class MainActivity : BaseSpeedTestActivity() {

    /**
     * Because this is delegated to viewModels, the same MainViewModel comes back after recreate()
     * in toggleTheme, and flags set before it remain.
     */
    val viewModel: MainViewModel by viewModels()

    /** The prefs store, read for the dark-mode flag. */
    val themePrefs: PrefsStore
        get() = sharedPreferences

    /**
     * Returns the base class's adsEvent as it is; nothing new is created here.
     */
    fun adController(): AdController = adsEvent

    /** Set by the daily rate check (TaskRunner kind 16): shows the rate card. */
    var pendingRefresh: Boolean
        get() = viewModel.isRatePromptVisible.value
        set(value) {
            viewModel.isRatePromptVisible.value = value
        }

    /** Back on home: the exit sheet (MainViewModel.isAdVisible). */
    override fun setupViews() {
        viewModel.isAdVisible.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("MainActivity_Created")
        // The request carries this activity and UPDATE_REQUEST_CODE (1001). checkForUpdate reads
        // only its clientLazy value and then passes the whole request on.
        checkForUpdate(ResolutionRequest(this, UPDATE_REQUEST_CODE))
        // The common interstitial, shown before a feature opens from here or from settings.
        ComposeUtils.loadAds(this)
        // The permission check runs only when savedInstanceState is null. A restored or recreated
        // activity keeps the helper flag that the retained MainViewModel already holds.
        if (savedInstanceState == null) viewModel.isHelperVisible.value = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        // The daily rate card (at most once a day while the user has not rated).
        window.decorView.post(TaskRunner(this, 16))

        setContent {
            MainScreenContent(2, this).invoke(currentComposer, 0)
        }
    }

    fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    fun openLteSettings() {
        startActivity(Intent(this, LteSettingsActivity::class.java))
    }

    fun openSpeedTest() {
        startActivity(Intent(this, SpeedTestActivity::class.java))
    }

    /** Shares the app's name and store link through the system chooser. */
    fun shareApp() {
        // Joins the app name, a line break and the store page for this packageName into one
        // plain-text message. The same name is also sent as the subject.
        val text = getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(send, null))
    }

    /** Asks Play for an update; an available one starts the update flow (AdViewFactory kind 0). */
    fun checkForUpdate(request: ResolutionRequest) {
        (request.clientLazy.value as AppUpdateManager).appUpdateInfo
            .addOnSuccessListener { AdViewFactory(0, request).invoke(it) }
    }

    /** Flips the dark-mode flag and redraws the screen in the other theme. */
    fun toggleTheme() {
        // The current flag is read through themePrefs.isDarkMode and the opposite is written.
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // activity that recreate() builds already reads the new value.
        sharedPreferences.prefs.edit().putBoolean("darkMode", !themePrefs.isDarkMode()).apply()
        recreate()
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val UPDATE_REQUEST_CODE = 1001
    }
}
