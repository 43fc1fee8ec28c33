package app.ui

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The "loading ad" dialog shown for the moment before a held interstitial is shown. */
object AdHelper {
    @JvmField
    var loadingDialog: Dialog? = null

    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.setCancelable(false)
        dialog.show()
        loadingDialog = dialog
    }
}
