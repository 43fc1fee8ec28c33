/*
 * Inflates the admob_native_medium layout into an AdmobNativeMediumBinding, optionally adding it
 * to a parent. Each required child is found with ViewBindings.findChildViewById. A missing child
 * throws NullPointerException whose message names that resource, and the first missing one ends
 * the call. adLabel and adContainer are only checked for presence. The root must itself be a
 * NativeAdView, and the binding receives it twice.
 */
package app.ads

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misadex.lteModeOnly.speedTest.dataUsage.network.databinding.AdmobNativeMediumBinding
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.viewbinding.ViewBindings

object NativeAdInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdmobNativeMediumBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attached: Boolean
    ): AdmobNativeMediumBinding {
        // Inflated with attachToParent set to false, so attaching is done explicitly on the next
        // line.
        val view = layoutInflater.inflate(R.layout.admob_native_medium, viewGroup, false)
        // When attached is true, viewGroup must be non-null or !! throws. The view is added before
        // the child checks, so if a later check throws, the parent still holds the new view.
        if (attached) viewGroup!!.addView(view)
        // The nullable cast throws ClassCastException when a view with this ID has another type,
        // so the missing-view message only covers absence.
        val adAppIcon =
            ViewBindings.findChildViewById(view, R.id.adAppIcon) as ImageView?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.adAppIcon)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adBody =
            ViewBindings.findChildViewById(view, R.id.adBody) as TextView?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.adBody)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adCallToActionText =
            ViewBindings.findChildViewById(view, R.id.adCallToActionText) as TextView?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.adCallToActionText)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adHeadline =
            ViewBindings.findChildViewById(view, R.id.adHeadline) as TextView?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.adHeadline)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        val adCallToAction =
            ViewBindings.findChildViewById(view, R.id.adCallToAction) as ConstraintLayout?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.adCallToAction)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
        // Required to exist, but not kept in the binding.
        ViewBindings.findChildViewById(view, R.id.adLabel) as TextView?
            ?: run {
                val resName = view.resources.getResourceName(R.id.adLabel)
                throw NullPointerException("Missing required view with ID: $resName")
            }
        // This cast throws if the layout's root is not a NativeAdView.
        val adView = view as NativeAdView
        // adContainer is required to exist but is not passed into the binding.
        if ((ViewBindings.findChildViewById(
                view,
                R.id.adContainer
            ) as ConstraintLayout?) != null
        )
            // The root NativeAdView fills both the first and the last constructor arguments.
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
                .getResourceName(R.id.adContainer)
            val missingId = "Missing required view with ID: ".plus(resourceName)
            throw NullPointerException(missingId)
        }
    }
}
