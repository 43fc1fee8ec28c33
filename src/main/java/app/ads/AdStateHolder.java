/*
 * Static interstitial ad slot that InterstitialCallback variant 0 sets to null after the ad closes
 * or fails to show.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdStateHolder {
   public static InterstitialAd interstitialAd;
}
