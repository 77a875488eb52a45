/*
 * Stand-in for the vendor's ad SDK (see README): a rewarded video is a full-screen placeholder that
 * plays through in a few seconds, has its reward verified, then closes.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd extends StandInAd<UnifiedVivoRewardVideoAdListener> {
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener, listener::onAdFailed);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        showFor(Color.RED, () -> {
            mediaListener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onAdClose();
        });
        listener.onAdShow();
        mediaListener.onVideoStart();
    }
}
