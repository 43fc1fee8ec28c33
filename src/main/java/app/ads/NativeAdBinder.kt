package app.ads

import android.content.Context
import android.graphics.drawable.Drawable
import com.misadex.lteModeOnly.speedTest.dataUsage.network.databinding.AdmobNativeMediumBinding
import com.google.android.gms.ads.nativead.NativeAd
import androidx.core.content.ContextCompat as ContextColors

/**
 * context must be non-null, since the !! below throws otherwise. dark chooses between two color
 * resources for both the background and the text.
 */
class NativeAdBinder(private val dark: Boolean, private val context: Context?, private val ad: NativeAd?) : (AdmobNativeMediumBinding) -> Unit {

    override fun invoke(binding: AdmobNativeMediumBinding) {
        // Colors are applied even when ad is null, so an empty view still follows the chosen
        // theme.
        val bgColor = ContextColors.getColor(context!!, if (dark) 2131034140 else 2131034139)
        val textColor = ContextColors.getColor(context, if (dark) 2131034591 else 2131034147)
        binding.adCallToAction.setBackgroundColor(bgColor)
        binding.adHeadline.setTextColor(textColor)
        binding.adBody.setTextColor(textColor)
        if (ad != null) {
            val icon = ad.icon
            if (icon != null) {
                binding.adIcon.setImageDrawable(icon.drawable as Drawable?)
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
            // The call-to-action view is registered only when the ad has CTA text. Any null asset
            // leaves its view unchanged. setNativeAd runs last, after all asset views are filled.
            if (ctaText != null) {
                binding.adCallToActionText.text = ctaText
                adView.callToActionView = binding.adCallToAction
            }
            adView.setNativeAd(ad)
        }

    }
}
