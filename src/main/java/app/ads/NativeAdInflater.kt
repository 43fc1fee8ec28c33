package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misadex.lteModeOnly.speedTest.dataUsage.network.databinding.AdmobNativeMediumBinding
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Inflates the native ad layout and builds its binding. If any required child is missing, it
 * throws NullPointerException naming that view's resource.
 */
object NativeAdInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdmobNativeMediumBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attached: Boolean
    ): AdmobNativeMediumBinding {
        // Inflated with attachToRoot false, so a null parent is allowed here. When attached is
        // true, viewGroup must be non-null or the !! throws.
        val view = layoutInflater.inflate(2131492896, viewGroup, false)
        if (attached) viewGroup!!.addView(view)
        val adAppIcon =
            ViewFinder.findChildViewById(view, 2131296325) as ImageView?
                ?: run {
                    val resName = view.resources.getResourceName(2131296325)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adBody =
            ViewFinder.findChildViewById(view, 2131296326) as TextView?
                ?: run {
                    val resName = view.resources.getResourceName(2131296326)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adCallToActionText =
            ViewFinder.findChildViewById(view, 2131296327) as TextView?
                ?: run {
                    val resName = view.resources.getResourceName(2131296327)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adHeadline =
            ViewFinder.findChildViewById(view, 2131296328) as TextView?
                ?: run {
                    val resName = view.resources.getResourceName(2131296328)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adCallToAction =
            ViewFinder.findChildViewById(view, 2131296323) as ConstraintLayout?
                ?: run {
                    val resName = view.resources.getResourceName(2131296323)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        // Required to exist, but not kept in the binding.
        ViewFinder.findChildViewById(view, 2131296329) as TextView?
            ?: run {
                val resName = view.resources.getResourceName(2131296329)
                throw NullPointerException("Missing required view with ID: $resName")
            }
        // The inflated root itself must be a NativeAdView; otherwise this cast throws
        // ClassCastException before the last child check runs.
        val adView = view as NativeAdView
        if ((ViewFinder.findChildViewById(
                view,
                2131296398
            ) as ConstraintLayout?) != null
        )
            // The root view fills two binding fields: the binding root and the native ad view.
            return AdmobNativeMediumBinding(
                adView,
                adAppIcon,
                adBody,
                adCallToActionText,
                adHeadline,
                adCallToAction,
                adView
            )
        else {
            val resourceName = view.getResources()
                .getResourceName(2131296398)
            val missingId = "Missing required view with ID: ".plus(resourceName)
            throw NullPointerException(missingId)
        }
    }
}
