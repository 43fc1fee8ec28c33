package app.ads;

import android.os.Bundle;
import android.view.View;

import adrequest.AdRequestBuilder;
import adsdk.BannerAdView;
import adsdk.BannerRequest;

public final class CollapsibleBannerLayoutListener implements View.OnLayoutChangeListener {

   public final BannerAdView loader;

   public CollapsibleBannerLayoutListener(BannerAdView loader) {
      this.loader = loader;
   }
 
   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Removes itself first, so the banner loads once, on the first layout, and not on every
      // later layout change.
      view.removeOnLayoutChangeListener(this);
      Bundle extras = new Bundle();
      // This extra asks for a collapsible banner anchored at the bottom.
      extras.putString("collapsible", "bottom");
      AdRequestBuilder builder = new AdRequestBuilder(26);
      builder.addExtras(extras);
      BannerRequest request = new BannerRequest(builder);
      this.loader.loadAd(request);
   }
}
