/*
 * Sets the process-wide http.agent system property from the view model; a null user agent leaves
 * the property as it was.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

/** Hands the configured user agent to the HTTP stack the test workers use. */
class UserAgentUpdateTask(val viewModel: SpeedTestViewModel) {
    fun run() {
        viewModel.userAgent?.let { System.setProperty("http.agent", it) }
    }
}
