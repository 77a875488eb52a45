/*
 * Stand-in for the vendor's ad SDK (see README): an interstitial is a full-screen placeholder,
 * reported shown, then closed after a few seconds. The placeholder has no video.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StandInAd<UnifiedVivoInterstitialAdListener> {

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener, listener::onAdFailed);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void showAd() {
        showFor(Color.MAGENTA, listener::onAdClose);
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
