/*
 * Gives typed access to the views of one native ad layout, so the ad can be filled in without view
 * lookups. getRoot returns the private rootView, as the ViewBinding contract requires.
 * nativeAdView is exposed as its own field next to it.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView

/** View binding of the native ad layout (layout/admob_native_medium.xml), built by NativeAdInflater. */
class AdmobNativeMediumBinding(
    private val rootView: NativeAdView,
    val adIcon: ImageView,
    val adBody: TextView,
    val adCallToActionText: TextView,
    val adHeadline: TextView,
    val adCallToAction: ConstraintLayout,
    val nativeAdView: NativeAdView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
