package app.ads;

import com.google.android.gms.internal.ads.xb;

import adlisteners.ValueListener;
import runtime.ValueState;

/**
 * Every variant does the same thing: it stores the received ad in state. The variant only tells
 * instances apart.
 */
public final class StateSetterListener implements ValueListener {   
   public final int variant;

   public final ValueState state ;

   public StateSetterListener(ValueState state ,int variant) {
      super();
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final void accept(xb ad) {
      switch(this.variant) {
      case 0: 

         // Each delivery replaces the previous value, so state holds the latest ad only.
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
