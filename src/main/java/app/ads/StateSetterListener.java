/*
 * Puts each loaded native ad into a Compose MutableState, so composables that read that state
 * recompose with the new ad.
 */
package app.ads;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.nativead.NativeAd;

public final class StateSetterListener implements NativeAd.OnNativeAdLoadedListener {   
   public final int variant;

   public final MutableState state ;

   public StateSetterListener(MutableState state ,int variant) {
      super();
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      // Every case, default included, stores the ad the same way, so variant does not change
      // behaviour.
      switch(this.variant) {
      case 0: 

         this.state.setValue(ad);
         break;

      case 1:

         this.state.setValue(ad);
         break;

      case 2:

         this.state.setValue(ad);
         break;

      case 3:

         this.state.setValue(ad);
         break;

      case 4:

         this.state.setValue(ad);
         break;
         
      case 5:

         this.state.setValue(ad);
         break;

      default:

         this.state.setValue(ad);
      }
   }

}
