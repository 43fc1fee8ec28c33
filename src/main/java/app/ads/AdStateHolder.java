package app.ads;

import adformats.FullScreenAd;

/**
 * Stores the ad for InterstitialCallback variant 0, which nulls it on dismissal or failure.
 */
public abstract class AdStateHolder {
   public static FullScreenAd interstitialAd;
}
