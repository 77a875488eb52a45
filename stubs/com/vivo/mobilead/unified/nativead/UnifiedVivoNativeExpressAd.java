/*
 * Stand-in for the vendor's ad SDK (see README): a native express ad is a placeholder view as wide
 * as the request asks.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd extends StandInAd<UnifiedVivoNativeExpressAdListener> {

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params, listener, listener::onAdFailed);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(new VivoNativeExpressView(activity, dp(params.getNativeExpressWidth()), listener));
    }
}
