/*
 * Sends full-screen ad lifecycle events to one of two handlers chosen by variant. Variant 0 treats
 * target as an InterstitialController and onDismissed and onShown as no-argument callbacks. Any
 * other variant treats target as a Function1 result callback, onDismissed as the Activity and
 * onShown as an AdController, and resets the static ad state shared in ComposeUtils. The Object
 * fields are cast again on each event, so a variant that does not match the stored field types
 * throws ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.events.AdController;
import adstate.InterstitialController;
import app.tasks.DelayedTask;
import app.speedtest.ui.ComposeUtils;

public final class FullScreenCallback extends FullScreenContentCallback {

   /**
    * Only 0 is tested; every other value takes the ComposeUtils path.
    */
   public final int variant;

   public final Object target;

   public final Object onDismissed;

   public final Object onShown;

   public FullScreenCallback(Object target, Object onDismissed, Object onShown, int variant) {
      super();
      this.variant = variant;
      this.target = target;
      this.onDismissed = onDismissed;
      this.onShown = onShown;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch(this.variant) {
      case 0:

         // Clears the controller's showing flag before running the dismissal callback, so the
         // callback already sees the controller as not showing.
         Log.d("cvv", "Ad dismissed fullscreen content.");
         ((InterstitialController)this.target).isShowing = false;
         ((Function0)this.onDismissed).invoke();
         break;
         
      default:

         // Resets the shared ComposeUtils load state and reports TRUE. It then posts
         // DelayedTask kind 4 on the main looper after 30000 ms (30 s).
         ComposeUtils.isShowing = false;
         ((Function1)this.target).invoke(Boolean.TRUE);
         // Drops the used ad and clears isLoaded, so another ad must load before ComposeUtils has
         // one to show.
         ComposeUtils.interstitialAd = null;
         ComposeUtils.isLoaded = false;
         (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask((Activity)this.onDismissed,4), 30000L);
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      switch(this.variant) {
      case 0:

         // Logs the SDK error message, then runs the same reset and callback as a normal
         // dismissal, so the caller continues as if the ad had closed.
         Log.d("cvv", adError.getMessage());
         ((InterstitialController)this.target).isShowing = false;
         ((Function0)this.onDismissed).invoke();
         break;

      default:

         // Same reset as on dismissal, but it reports FALSE and posts kind 3 after 30 s.
         ComposeUtils.isShowing = false;
         ((Function1)this.target).invoke(Boolean.FALSE);
         ComposeUtils.interstitialAd = null;
         ComposeUtils.isLoaded = false;
         (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask((Activity)this.onDismissed,3), 30000L);
      }
   }

   @Override
   public final void onAdImpression() {
      switch(this.variant) {
      case 0:

         ((Function0)this.onShown).invoke();
         break;

      default:

         ((AdController)this.onShown).logEvent("common_interstitial_impression");
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      switch(this.variant) {
      case 0:

         Log.d("cvv", "Ad showed fullscreen content.");
         break;

      default:

         // Set only when the ad is really on screen; both the dismissal path and the failure path
         // reset it to false.
         ComposeUtils.isShowing = true;
      }
   }
}
