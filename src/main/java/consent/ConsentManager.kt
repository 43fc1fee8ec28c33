package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation

/**
 * The splash's consent state: the activity it runs for (B), the consent information once
 * requested (C) and the callback run when ads may be initialised (D).
 */
class ConsentManager(@JvmField val B: Activity) {
    @JvmField
    var C: ConsentInformation? = null

    @JvmField
    var D: (() -> Unit)? = null

    /** Whether ads may be requested: false until consent information is known. */
    fun j(): Boolean = C?.canRequestAds() ?: false
}
