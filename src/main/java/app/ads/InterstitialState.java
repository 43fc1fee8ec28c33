/*
 * Static loading, ad and showing state shared by InterstitialCallback variants 1 and 2.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialState {
   public static boolean isLoading;
   public static InterstitialAd interstitialAd;
   public static boolean isShowing;
}
