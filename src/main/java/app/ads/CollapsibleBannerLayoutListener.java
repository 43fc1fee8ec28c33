/*
 * Waits for the host view's first layout change after registration, then loads one AdMob banner
 * request that carries the network extra "collapsible" set to "bottom".
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class CollapsibleBannerLayoutListener implements View.OnLayoutChangeListener {

   public final AdView adView;

   public CollapsibleBannerLayoutListener(AdView adView) {
      this.adView = adView;
   }
 
   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Unregisters before loading, so later layout passes cannot send more requests and each
      // registration leads to one load at most.
      view.removeOnLayoutChangeListener(this);
      Bundle extras = new Bundle();
      extras.putString("collapsible", "bottom");
      AdRequest.Builder builder = new AdRequest.Builder();
      builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
      AdRequest request = builder.build();
      this.adView.loadAd(request);
   }
}
