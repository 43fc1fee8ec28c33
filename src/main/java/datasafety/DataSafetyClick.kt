/*
 * Handles the clicks of the data-safety screen's two buttons, chosen by index. Index 0 starts
 * onboarding and leaves this screen on the back stack; every other index finishes the activity.
 */
package datasafety

import android.content.Intent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataSafetyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity

/** The data-safety buttons: 0 goes on to onboarding, 1 closes the screen. */
class DataSafetyClick(val activity: DataSafetyActivity, val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 0) {
            activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
        } else {
            activity.finish()
        }
    }
}
