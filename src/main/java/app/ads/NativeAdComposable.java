/*
 * Compose lambda that calls ScreenHelpers.NativeAdCard again with the arguments it captured each
 * time the composer invokes it, then returns Unit.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.ViewModifier;
import runtime.ComposeContext;
import runtime.ComposeFlags;
import app.speedtest.ui2.ScreenHelpers;

public final class NativeAdComposable implements Function2 {

   public final ViewModifier modifier;

   public final NativeAd nativeAd;

   public final long delay;

   public final boolean flag;

   public final Context context;

   public final int flags;

   /**
    * Captures every argument that NativeAdCard needs, so each invocation repeats the same call;
    * all fields are final.
    */
   public NativeAdComposable(ViewModifier modifier, NativeAd nativeAd, long delay, boolean flag, Context context, int flags) {
      this.modifier = modifier;
      this.nativeAd = nativeAd;
      this.delay = delay;
      this.flag = flag;
      this.context = context;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposeContext composeContext = (ComposeContext)composer;
      // Sets bit 0 (value 1) in the captured flags and passes the result through
      // ComposeFlags.updateFlags; the second argument of invoke is never read.
      int updatedFlags = ComposeFlags.updateFlags(this.flags | 1);
      boolean flag = this.flag;
      Context context = this.context;
      ScreenHelpers.NativeAdCard(this.modifier, this.nativeAd, this.delay, flag, context, composeContext, updatedFlags);
      return Unit.INSTANCE;
   }
}
