/*
 * Stand-in for the vendor's ad SDK (see README): a splash ad is a full-screen placeholder view that
 * ends with time-over a few seconds after it is shown.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd<UnifiedVivoSplashAdListener> {

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params, listener, listener::onAdFailed);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(placeholder(Color.BLUE, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        handler.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }
}
