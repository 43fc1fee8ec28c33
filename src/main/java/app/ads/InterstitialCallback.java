/*
 * Turns full-screen interstitial events into a Boolean result callback, resets the static ad state
 * of the holder picked by variant, and logs an impression event for that placement through the
 * AdController.
 */
package app.ads;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.events.AdController;
import splash.SplashAdState;

/**
 * The variant picks the state holder: 0 uses AdStateHolder, 1 and 2 use InterstitialState, and any
 * other value uses SplashAdState. The callback gets TRUE on dismissal and FALSE when the ad
 * fails to show.
 */
public final class InterstitialCallback extends FullScreenContentCallback {

   public final int variant;

   public final Function1 callback;

   public final AdController tracker;

   public InterstitialCallback(Function1 callback, AdController tracker, int variant) {
      super();
      this.variant = variant;
      this.callback = callback;
      this.tracker = tracker;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch(this.variant) {
      case 0:  
         // AdStateHolder keeps no showing or loading flags, so variant 0 only clears the ad.
         this.callback.invoke(Boolean.TRUE);
         AdStateHolder.interstitialAd = null;
         break;
      case 1:
         // Variant 1 runs the callback before resetting InterstitialState, so the callback still
         // sees isShowing as true; variant 2 below clears isShowing first.
         this.callback.invoke(Boolean.TRUE);
         InterstitialState.isShowing = false;
         InterstitialState.interstitialAd = null;
         InterstitialState.isLoading = false;
         break;
      case 2:
         InterstitialState.isShowing = false;
         this.callback.invoke(Boolean.TRUE);
         InterstitialState.interstitialAd = null;
         InterstitialState.isLoading = false;
         break;
      default:
         // Clears isShowing before the callback, as variant 2 does.
         SplashAdState.isShowing = false;
         this.callback.invoke(Boolean.TRUE);
         SplashAdState.interstitialAd = null;
         SplashAdState.isLoading = false;
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {

      switch(this.variant) {
      case 0:
         
         this.callback.invoke(Boolean.FALSE);
         AdStateHolder.interstitialAd = null;
         break;
         
      // On a show failure, variants 1 and 2 leave InterstitialState.isShowing as it is, while the
      // splash path below clears SplashAdState.isShowing.
      case 1:
         this.callback.invoke(Boolean.FALSE);
         InterstitialState.interstitialAd = null;
         InterstitialState.isLoading = false;
         break;
      case 2:
         this.callback.invoke(Boolean.FALSE);
         InterstitialState.interstitialAd = null;
         InterstitialState.isLoading = false;
         break;
      default:
         SplashAdState.isShowing = false;
         this.callback.invoke(Boolean.FALSE);
         SplashAdState.interstitialAd = null;
         SplashAdState.isLoading = false;
         break;
      }
   }

   @Override
   public final void onAdImpression() {
      switch(this.variant) {
      case 0:
         this.tracker.logEvent("exit_interstitial_impression");
         break;

      case 1:
         // Variants 1 and 2 log the same event; across all four handlers they differ only in the
         // order of resets on dismissal.
         this.tracker.logEvent("speed_test_interstitial_impression");
         break;

      case 2:
         this.tracker.logEvent("speed_test_interstitial_impression");
         break;
      default:
         this.tracker.logEvent("splash_interstitial_impression");
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      switch(this.variant) {
      case 0: 
         // Variant 0 keeps no showing flag.
         break;
      case 1:
         InterstitialState.isShowing = true;
         break;
      case 2:
         InterstitialState.isShowing = true;
         break;
      default:
         SplashAdState.isShowing = true;
      }
   }
}
