/*
 * A function object that styles and fills a medium native-ad binding. It first applies the dark or
 * light colours to the call-to-action and text views, then copies the ad's icon, headline, body
 * and call-to-action text. Each asset is copied only when non-null, so missing assets leave the
 * layout's own content in place. Finally it hands the ad to the NativeAdView.
 */
package app.ads

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Context
import com.misadex.lteModeOnly.speedTest.dataUsage.network.databinding.AdmobNativeMediumBinding
import com.google.android.gms.ads.nativead.NativeAd
import androidx.core.content.ContextCompat

class NativeAdBinder(private val dark: Boolean, private val context: Context?, private val ad: NativeAd?) : (AdmobNativeMediumBinding) -> Unit {

    override fun invoke(binding: AdmobNativeMediumBinding) {
        // context must be non-null. A null context throws here, before any view is changed.
        val bgColor = ContextCompat.getColor(context!!, if (dark) R.color.native_ad_background_dark else R.color.native_ad_background_light)
        val textColor = ContextCompat.getColor(context, if (dark) R.color.native_ad_text_dark else R.color.native_ad_text_light)
        binding.adCallToAction.setBackgroundColor(bgColor)
        binding.adHeadline.setTextColor(textColor)
        binding.adBody.setTextColor(textColor)
        // With a null ad only the colours are applied, and no ad is attached to the view.
        if (ad != null) {
            val icon = ad.icon
            if (icon != null) {
                binding.adIcon.setImageDrawable(icon.drawable)
            }
            val headline = ad.headline
            if (headline != null) {
                binding.adHeadline.text = headline
            }
            val body = ad.body
            if (body != null) {
                binding.adBody.text = body
            }
            val ctaText = ad.callToAction
            val adView = binding.nativeAdView
            // The call-to-action container is registered with the ad view only when the ad
            // supplies call-to-action text.
            if (ctaText != null) {
                binding.adCallToActionText.text = ctaText
                adView.callToActionView = binding.adCallToAction
            }
            // setNativeAd runs after all asset views are filled and registered.
            adView.setNativeAd(ad)
        }

    }
}
