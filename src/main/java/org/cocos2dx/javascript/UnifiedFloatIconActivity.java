/*
 * Loads and shows a floating icon ad over MainActivity. openAd records where the icon should go.
 * Then, on the UI thread, it destroys any previous icon ad and loads a new one. onAdReady shows
 * the icon either at the SDK's default position or at the recorded coordinates. init must run
 * first so that the shared adParams exist.
 */
package org.cocos2dx.javascript;

import android.support.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import org.cocos2dx.javascript.util.DebugUtil;

public class  UnifiedFloatIconActivity{
    private static String TAG = "test UnifiedFloatIconActivity：";
    private static UnifiedVivoFloatIconAd vivoFloatIconAd;
    private static AdParams adParams;
    private static boolean bDefault;
    /**
     * Position for the next icon, written by openAd before the load and read later in onAdReady;
     * it is used only when bDefault is false.
     */
    private static int nX,nY;

    public static void init() {
        adParams = new AdParams.Builder(Constants.nativeIconID).build();
    }

    public static void openAd(final boolean bDefault1,final int nX1,final int nY1) {
        bDefault = bDefault1;
        nX = nX1;
        nY = nY1;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Destroying first keeps only one icon ad alive, since each openAd replaces the
                // previous one.
                hideIcon();
                loadAd();
            }
        });
    }

    private static void loadAd() {
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(MainActivity.activity, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideIcon();
            }
        });
    }

    private static void hideIcon() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }

    private static UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            // A failed load only logs; no icon is shown until the next openAd.
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            DebugUtil.d(TAG, "onAdReady");
            if (vivoFloatIconAd != null) {
                // MainActivity.openBanner passes true, so calls from there take the
                // default-position path.
                if(bDefault){
                    vivoFloatIconAd.showAd(MainActivity.activity);
                }else {
                    vivoFloatIconAd.showAd(MainActivity.activity, nX, nY);
                }
            }
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClose");
        }
    };

}
