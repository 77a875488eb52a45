/*
 * Shows a refreshing banner ad in a container that is added once over MainActivity's content. init
 * builds the hidden container and the ad params. openAd then loads a new banner on the UI thread
 * unless one is already showing. The listener puts the delivered view into the container and sets
 * showSuc when the banner is shown. destroyAd, a load failure and the user closing the banner all
 * go through hideBanner, which hides the container and clears showSuc so the next openAd loads
 * again.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.UiHelper;

public class UnifiedBannerActivity extends Activity {

    private static String TAG = "test UnifiedBanner：";
    /**
     * The ad container; it stays GONE until onAdReady supplies a view.
     */
    private static LinearLayout main;
    private static UnifiedVivoBannerAd mVivoBannerAd;
    private static AdParams adParams;
    /**
     * Set by onAdShow and cleared by hideBanner; while it is true, openAd does not load another
     * banner. It stays false while a load is still pending.
     */
    private static boolean showSuc = false;

    public static void init() {
        initView();
        initData();
    }

    private static void initView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        main = new LinearLayout(MainActivity.activity);
        main.setLayoutParams(params);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setVisibility(View.GONE);

        if (main != null) {//动态添加广告容器
            FrameLayout.LayoutParams outsideFrame;
            // In landscape the container wraps its content width, and in portrait it spans the
            // screen. Its position comes from Constants.bannerPos combined with CENTER.
            if (UiHelper.isLandscape(MainActivity.activity)) {
                outsideFrame = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                outsideFrame =  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            outsideFrame.gravity = Gravity.CENTER | Constants.bannerPos;
            // Added once at init; later banners reuse this container instead of adding new views
            // to the activity.
            MainActivity.activity.addContentView(main, outsideFrame);
        }
    }

    private static void initData() {
        AdParams.Builder builder = new AdParams.Builder(Constants.bannerID);
        builder.setRefreshIntervalSeconds(15); // 设置banner轮播时间，单位为秒
        adParams = builder.build();
    }

    public static void openAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showSuc) {
                    return;
                }
                loadAd();
            }
        });
    }

    /**
     * Each call creates a new ad object with the shared params and listener, replacing the
     * reference that hideBanner destroys.
     */
    private static void loadAd() {
        //创建 banner载入类实例
        mVivoBannerAd = new UnifiedVivoBannerAd(MainActivity.activity, adParams, mIAdListener);
        //拉取广告
        mVivoBannerAd.loadAd();
    }

    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideBanner();
            }
        });
    }

    /**
     * Hides the container and destroys the ad, so that its refresh can't show it again; the next
     * openAd creates a fresh ad.
     */
    private static void hideBanner() {
        main.setVisibility(View.GONE);
        showSuc = false;
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
        }
    }

    private static UnifiedVivoBannerAdListener mIAdListener = new UnifiedVivoBannerAdListener() {
        //拉取失败时调用，并打印错误信息
        @Override
        public void onAdFailed(@NonNull VivoAdError error) {
            DebugUtil.d(TAG, "onAdFailed" + error);
            // A failed load hides the container and resets showSuc, so a later openAd tries again.
            hideBanner();
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        //广告曝光时调用
        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
            showSuc = true;
        }

        //广告关闭时调用，banner广告可手动关闭
        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClosed");
            hideBanner();
        }

        @Override
        public void onAdReady(@NonNull View view) {
            DebugUtil.d(TAG, "onAdReady");
            if (view != null) {
                // Removing old views first keeps only one banner in the container when a new load
                // replaces an earlier one.
                main.removeAllViews();
                main.setVisibility(View.VISIBLE);
                main.addView(view);
            }
        }
    };

}
