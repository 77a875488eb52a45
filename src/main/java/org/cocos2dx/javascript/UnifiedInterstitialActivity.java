/*
 * Loads and shows interstitial ads and ties them to the banner. init(type) builds image params for
 * type 0 and video params otherwise. openAd(type) then creates a new ad on the UI thread. The ad
 * is shown as soon as the SDK signals it is ready, through onAdReady for images and onVideoCached
 * for videos. While an interstitial is on screen the banner is destroyed. When the interstitial
 * closes or fails to load, MainActivity.openBanner is asked to bring the banner back.
 */
package org.cocos2dx.javascript;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.util.DebugUtil;

public class UnifiedInterstitialActivity {

    private static final String TAG = "test UnifiedInsert:";
    /**
     * Replaced on every load; the show methods act on whichever ad was loaded last.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * MainActivity calls only init(0), so videoAdParams is filled only if init is also called with
     * a nonzero type.
     */
    private static AdParams imageAdParams,videoAdParams;

    public static void init(int type) {
        if (type == 0) {
            AdParams.Builder builder = new AdParams.Builder(Constants.insertID);
            // Both branches use the same insertID and back-URL info; only the field that receives
            // the result differs.
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
            imageAdParams = builder.build();
        } else {
            AdParams.Builder builder = new AdParams.Builder(Constants.insertID);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
            videoAdParams = builder.build();
        }
    }

    public static void openAd(final int type) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    loadImgAd();
                } else {
                    loadVideoAd();
                }
            }
        });
    }

    private static void loadImgAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.activity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    private static void loadVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.activity, videoAdParams, interstitialAdListener);
        // The media listener is attached only for video ads, and its onVideoCached is what
        // triggers showing them.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    private static void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private static void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(MainActivity.activity);
        }
    }

    private static UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            DebugUtil.d(TAG, "onAdReady");
            showImgAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed" + ": " + vivoAdError.toString());
            // A failed interstitial falls back to the banner, which openBanner shows only when
            // sceneNum is not 0.
            MainActivity.openBanner();
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
            // The banner and float icon are removed while the interstitial covers the screen.
            MainActivity.destroyBanner();
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClose");
            // Closing the interstitial brings the banner back under the same sceneNum rule.
            MainActivity.openBanner();
        }
    };
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            DebugUtil.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            DebugUtil.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            DebugUtil.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG, "onVideoCached");
            // Video interstitials are shown once the video is cached, not at onAdReady.
            showVideoAd();
        }
    };
}
