/*
 * Stand-in for the vendor's ad SDK (see README): a banner is a placeholder strip, reported ready,
 * then shown, and again after each refresh interval until it is destroyed.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd<UnifiedVivoBannerAdListener> {

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params, listener, listener::onAdFailed);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(placeholder(Color.YELLOW, ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        listener.onAdShow();
        if (params.getRefreshIntervalSeconds() > 0) {
            handler.postDelayed(this::onLoaded, params.getRefreshIntervalSeconds() * 1000L);
        }
    }
}
