/*
 * Both consent callbacks read and cast the two mutable fields directly. canRequestAds answers
 * false until consentInformation is assigned, and after that returns what
 * ConsentInformation.canRequestAds reports.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation

/**
 * The splash's consent state: the activity it runs for, the consent information once requested
 * and the callback run when ads may be initialised.
 */
class ConsentManager(@JvmField val activity: Activity) {
    @JvmField
    var consentInformation: ConsentInformation? = null

    @JvmField
    var onReadyForInitialization: (() -> Unit)? = null

    /** Whether ads may be requested: false until consent information is known. */
    fun canRequestAds(): Boolean = consentInformation?.canRequestAds() ?: false
}
