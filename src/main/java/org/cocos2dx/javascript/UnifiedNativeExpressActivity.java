/*
 * Shows a vivo native express ad in a floating window over the game, and swaps it with the banner.
 * init creates a hidden container and preloads an ad. openAd then shows the preloaded view, or
 * loads one that shows as soon as it is ready. Clicking or closing the ad takes the window down,
 * brings the banner back and preloads again. All state lives in static fields shared by these
 * paths, so init must run before openAd.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.TimeUtils;
import org.cocos2dx.javascript.util.UiHelper;

public class UnifiedNativeExpressActivity extends Activity {

    private static FrameLayout nativeAdContainer;
    private static UnifiedVivoNativeExpressAd nativeExpressAd ;
    /**
     * The ready ad view, set by onAdReady for both preloads and show loads and nulled when the
     * shown ad is taken down; null means openAd must load a fresh one.
     */
    private static VivoNativeExpressView vivoView;
    private static int adGravity;
    /**
     * True from the moment showAdView attaches the container as a window until openAd or
     * hideNative removes it, so the window is never added twice.
     */
    private static boolean showSuc;
    /**
     * The window service, held as a ViewManager because only addView and removeView are called on
     * it.
     */
    public static ViewManager mWindowManager;

    private static String TAG = "test UnifiedNativeExpressActivity：";

    public static void init() {
        initView();
        // Preloads with the first ad ID; bInit true keeps the view in vivoView without showing it.
        loadAd(0,true);
    }

    private static void initView() {

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        nativeAdContainer = new FrameLayout(MainActivity.activity);
        nativeAdContainer.setLayoutParams(layoutParams);
        // Starts hidden and outside any window; showAdView attaches it.
        nativeAdContainer.setVisibility(View.GONE);

        mWindowManager = (WindowManager) MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 开启广告
     * @param gravity 广告窗口的 gravity
     */
    public static void openAd(final int gravity) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad already on screen is taken down first, which leaves vivoView null, so each
                // openAd shows a newly loaded ad rather than the one just shown.
                if(showSuc) {
                    showSuc = false;
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.setVisibility(View.GONE);
                    mWindowManager.removeView(nativeAdContainer);

                    vivoView.setVisibility(View.GONE);
                    vivoView.destroy();
                    vivoView=null;
                }
                // Stored before loading because showAdView reads the gravity only later, when the
                // load completes.
                adGravity = gravity;
                if(vivoView==null) {
                    loadAd(0,false);
                }else {
                    showAdView(vivoView);
                }
            }
        });
    }

    /**
     * nType picks the ad ID (0 the first, any other value the second) and bInit chooses between
     * preloading and showing on ready; each call replaces nativeExpressAd with a new ad object.
     */
    private static void loadAd(int nType,boolean bInit) {
        initData(nType,bInit);
        nativeExpressAd.loadAd();
    }

    private static void showAdView(VivoNativeExpressView expressResponse) {
        // While an ad shows, a second call (two loads ready at once) does nothing.
        if (showSuc) {
            return;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width= WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = adGravity;
        // Not focusable, so key input stays with the game activity behind the ad window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The container is added as a window here and removed again in openAd or hideNative.
        mWindowManager.addView(nativeAdContainer, layoutParams);
        nativeAdContainer.setVisibility(View.VISIBLE);
        nativeAdContainer.addView(expressResponse);

        showSuc = true;
        // The banner is removed while the native ad shows; hideNative or a final load failure
        // reopens it.
        MainActivity.destroyBanner();
        TimeUtils.count = 0;
    }

    private static void initData(final int nType, final boolean bInit) {
        // Clearing here drops any view left from an earlier load before the new one arrives.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.setVisibility(View.GONE);


        AdParams.Builder builder ;
        if(nType == 0) {
            builder = new AdParams.Builder(Constants.nativeID);
        }else {
            builder = new AdParams.Builder(Constants.nativeID2);
        }
        builder.setVideoPolicy(2);
        if(UiHelper.isLandscape(MainActivity.activity)) {
            // The width is fixed from the orientation at load time, so a view preloaded in one
            // orientation keeps that width if it is shown after a rotation.
            builder.setNativeExpressWidth(500);
        }else {
            builder.setNativeExpressWidth(120);
        }
        nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.activity,builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView expressResponse) {
                DebugUtil.d(TAG,"onAdReady................" + expressResponse);
                if(expressResponse != null) {
                    // Both branches keep the view; only a load started by openAd (bInit false)
                    // shows it at once, while a preload waits for the next openAd.
                    if(bInit) {
                        vivoView = expressResponse;
                        vivoView.setMediaListener(mediaListener);
                    }else {
                        vivoView = expressResponse;
                        vivoView.setMediaListener(mediaListener);
                        showAdView(vivoView);
                    }
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                DebugUtil.d(TAG,"onAdFailed................");
                // Fallback chain for the first ID: a failed preload retries as a preload with the
                // second ID. A failed show load shows a view already held, if any, and otherwise
                // loads the second ID to show. For example, openAd with no view and a failure on
                // the first ID runs loadAd(1,false).
                if(nType == 0) {
                    if(bInit) {
                        DebugUtil.d(TAG,"1 原生预加载失败");
                        loadAd(1,true);
                    }else {
                        DebugUtil.d(TAG,"1 原生加载失败：" + vivoView);
                        if(vivoView == null) {
                            loadAd(1,false);
                        }else {
                            showAdView(vivoView);
                        }
                    }

                }else {
                    // The second ID is the last attempt: nothing more is loaded, and a failed show
                    // load falls back to the banner.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.setVisibility(View.GONE);

                    if(bInit) {
                        DebugUtil.d(TAG,"2 原生预加载失败");
                    }else {
                        DebugUtil.d(TAG,"2 原生加载失败：" + vivoView);
                        MainActivity.openBanner();
                    }
                }
            }

            @Override
            public void onAdClick(VivoNativeExpressView expressResponse) {
                DebugUtil.d(TAG,"onAdClick................");
                // Clicking and closing both take the ad down and start a new preload through
                // destroyAd.
                destroyAd();
            }

            @Override
            public void onAdShow(VivoNativeExpressView expressResponse) {
                DebugUtil.d(TAG,"onAdShow................");
            }

            @Override
            public void onAdClose(VivoNativeExpressView expressResponse) {
                DebugUtil.d(TAG,"onAdClose................");
                destroyAd();
            }

        });

    }

    /**
     * Shared by every loaded view; it only logs video events.
     */
    private static MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            DebugUtil.d(TAG,"onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            DebugUtil.d(TAG,"onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            DebugUtil.d(TAG,"onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            DebugUtil.d(TAG,"onVideoError:" + error.getCode() +"  "+ error.toString());
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG,"onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG,"onVideoCached................");
        }

    };

    /**
     * Posts hideNative to the UI thread, so its window and view changes run there like those in
     * openAd.
     */
    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNative();
            }
        });
    }

    /**
     * Expects an ad on screen, since it removes the window and destroys vivoView, both set up by
     * showAdView. The banner returns before the view is destroyed, then a preload with the first
     * ID refills vivoView for the next openAd.
     */
    private static void hideNative() {
        showSuc = false;
        nativeAdContainer.removeAllViews();
        nativeAdContainer.setVisibility(View.GONE);
        mWindowManager.removeView(nativeAdContainer);

        MainActivity.openBanner();

        vivoView.setVisibility(View.GONE);
        vivoView.destroy();
        vivoView=null;

        loadAd(0,true);
    }

}
