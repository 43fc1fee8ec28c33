/*
 * Reports whether the device runs Android S or later, also counting pre-release builds on the R
 * API level whose codename sorts at or after "S". Loading the object first queries several SDK
 * extension versions and discards the results.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkCompat {

    // Queries the SDK extension versions once, when this object is first used.
    init {
        // Each query is guarded by API 30, the level where SdkExtensions first exists.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * SDK 31 gives true. SDK 30 with CODENAME "REL" gives false. SDK 30 with CODENAME "S" or
     * "TIRAMISU" compares at or after "S" and gives true.
     */
    @JvmStatic
    fun isAtLeastS(): Boolean =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.R ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.R &&
                        Build.VERSION.CODENAME != "REL" &&
                        Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                            .compareTo("S".uppercase(Locale.ROOT)) >= 0)

}
