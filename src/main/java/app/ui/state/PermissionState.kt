package app.ui.state

import T.e0_2
import T.m0_2
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import f.c_2

/**
 * Permission status of [permission].
 */
class PermissionState(
    val permission: String,
    val context: Context,
    val activity: Activity
) {
    var launcher: c_2? = null

    /**
     * The initial value is read once at construction; later changes show only after refreshStatus.
     */
    val state: m0_2<AccessStatus> = T.d_2.y(checkStatus(), e0_2.e)

    /**
     * @return Status of the requested permission.
     */
    fun checkStatus(): AccessStatus =
        if (r1.f_2.a(context, permission) == PackageManager.PERMISSION_GRANTED) {
            AccessGranted
        } else {
            // A denied status keeps the result of q1.g_2.c, read at the same time as the grant
            // check.
            q1.g_2.c(activity, permission).let { show ->
                AccessDenied(show)
            }
        }

    /**
     * Current status of [permission].
     */
    val status: AccessStatus
        get() = state.value

    /**
     * Refresh the [status] of [permission].
     */
    fun refreshStatus() {
        // A fresh check replaces the state value, so status reads the new result from then on.
        state.value = checkStatus()
    }
}
