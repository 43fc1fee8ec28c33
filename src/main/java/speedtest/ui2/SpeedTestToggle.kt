/*
 * Turns a button press into speed test actions on the view model and activity. Action 0 branches
 * on the view model's stage: stage 0 launches PrepareTestTask on the IO dispatcher, stage 2 starts
 * a test when the server and both URLs are set, and stage 3 stops it. Any other action only tries
 * to start a test. Both paths then clear the histories and null the server name and IP address,
 * and the non-zero path also zeroes both speeds and sets isRunning to false.
 */
package speedtest.ui2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import app.ads.InterstitialAdCacheCallback
import app.ads.InterstitialState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import app.config.FeatureFlags
import tasks.PrepareTestTask

class SpeedTestToggle(
    val viewModel: SpeedTestViewModel,
    val activity: SpeedTestActivity,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                when (viewModel.stage.intValue) {
                    0 -> {
                        // launch returns at once, so the clearing steps after this when block run
                        // without waiting for PrepareTestTask.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO + viewModel.downloadCallback,
                            block = PrepareTestTask(viewModel, null)
                        )
                    }

                    2 -> {
                        // A test starts only when server, downloadUrl and uploadUrl are all
                        // non-null; otherwise nothing is started or logged, but the reset below
                        // still runs.
                        if (viewModel.server != null && viewModel.downloadUrl != null && viewModel.uploadUrl != null) {
                            if (FeatureFlags.interstitialEnabled) {
                                // Only one interstitial request is made at a time
                                if (!InterstitialState.isLoading) {
                                    // The flag is set before load is called, so a second press
                                    // during the request skips this branch.
                                    InterstitialState.isLoading = true
                                    val request = AdRequest.Builder().build()
                                    try {
                                        InterstitialAd.load(
                                            activity,
                                            activity.getString(R.string.speed_test_interstitial_id),
                                            request,
                                            InterstitialAdCacheCallback()
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            // InterstitialAd.load reports through its callback later, so the test
                            // starts right away whether or not an ad was requested.
                            viewModel.startTest()
                            activity.adsEvent.logEvent("SpeedTestStart")
                        }
                    }

                    3 -> {
                        viewModel.stopTest()
                    }

                    else -> Unit
                }
                viewModel.downloadHistory.clear()
                viewModel.uploadHistory.clear()
                viewModel.serverName.value = null
                viewModel.ipAddress.value = null
            }

            else -> {
                if (viewModel.server != null && viewModel.downloadUrl != null && viewModel.uploadUrl != null) {
                    viewModel.startTest()
                    activity.adsEvent.logEvent("SpeedTestStart")
                }
                viewModel.downloadHistory.clear()
                viewModel.uploadHistory.clear()
                viewModel.serverName.value = null
                viewModel.ipAddress.value = null
                // Unlike action 0, this path also zeroes both speed values and sets isRunning to
                // false, and it does so after the startTest call.
                viewModel.downloadMbps.value = 0.0
                viewModel.uploadMbps.value = 0.0
                viewModel.isRunning.value = false
            }
        }
    }
}
