/*
 * Static, process-wide state with no instances: every reader and writer shares these three fields
 * directly.
 */
package splash;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The splash interstitial: the ad once loaded, and whether it is loading or showing.
 */
public abstract class SplashAdState {
   public static boolean isLoading;
   public static InterstitialAd interstitialAd;
   public static boolean isShowing;
}
