/*
 * Ad listener shared by several native ad placements, each named by an integer variant. The
 * failure handler and the impression handler each switch on that variant, while onAdLoaded does
 * nothing for any variant.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.events.AdController;
import app.ui.compose3.AppOpenManager;
import boarding.VerticalLinker;
import home.HomeNativeAd;
import app.speedtest.ui.AppIcons;

/**
 * The variant picks the placement. onAdFailedToLoad clears that placement's loading flag, and
 * onAdImpression logs that placement's event.
 */
public final class NativeImpressionCallback extends AdListener {

   public final int variant;

   public final AdController tracker;

   public NativeImpressionCallback(AdController tracker, int variant) {
      super();
      this.variant = variant;
      this.tracker = tracker;
   }

   // Clears the loading flag of the placement this callback belongs to.
   @Override
   public void onAdFailedToLoad(LoadAdError event) {
      switch(this.variant) {
      case 0:

         AppOpenManager.isLoading = false;
         return;

      case 1:

         HomeNativeAd.isLoading = false;
         return;
         
      case 2:

         AppIcons.isLoading = false;
         return;
         
      case 3:
         
         NativeAdLoader.loading = false;
         return;

      // Variants 4 and 6 to 9 have no flag to clear; 5 and any value outside 0 to 10 reach default
      // and also change nothing.
      case 4:
      case 6:
      case 7:
      case 8:
      case 9:

         break;
         
      case 10:
         
         VerticalLinker.isLoading = false;
         break;

      default:

         return;
      }
   }

   @Override
   public final void onAdImpression() {
      // Several variants share event names: 0 and 4 log boarding, 2 and 6 log how_to, 3 and 7 log
      // common, and 8 shares second_boarding with default, which catches 10 and every value
      // outside 0 to 9.
      switch(this.variant) {
      case 0:

         this.tracker.logEvent("boarding_native_impression");
         break;

      case 1:

         this.tracker.logEvent("home_native_impression");
         break;

      case 2:

         this.tracker.logEvent("how_to_native_impression");
         break;

      case 3:

         this.tracker.logEvent("common_native_impression");
         break;

      case 4:

         this.tracker.logEvent("boarding_native_impression");
         break;

      case 5:

         this.tracker.logEvent("Exit_native_impression");
         break;

      case 6:

         this.tracker.logEvent("how_to_native_impression");
         break;

      case 7:

         this.tracker.logEvent("common_native_impression");
         break;

      case 8:

         this.tracker.logEvent("second_boarding_native_impression");
         break;

      case 9:

         this.tracker.logEvent("speed_native_impression");
         break;

      default:

         this.tracker.logEvent("second_boarding_native_impression");
      }
   }

   @Override
   public void onAdLoaded() {
      // No case does any work, so a loaded ad leaves all state unchanged whatever the variant.
      switch(this.variant) {
      case 0:
      case 1:
      case 2:
      case 3:
         break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      default:
    }
   }
}
