/*
 * Shows a portrait splash ad from the vivo ad library, then opens LoginActivity. The flow matches
 * the landscape splash except that the AdParams orientation is ORIENTATION_PORTRAIT. initAdParams
 * calls loadAd, which replaces any earlier ad object and starts a fetch. The listener reacts in
 * one of two ways. If the ad is ready, it attaches the ad view to the container. On failure,
 * time-over or skip, it detaches the view and calls goToAppActivity. The adView and isForceMain
 * fields carry state between those callbacks and the lifecycle methods.
 */
package org.cocos2dx.javascript.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.dc.zwjjgsdz.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import org.cocos2dx.javascript.BaseActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.LoginActivity;
import org.cocos2dx.javascript.util.DebugUtil;

public class UnifiedSplashPortraitActivity extends BaseActivity {
    protected static final String TAG = " test SplashPortraitActivity:";

    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private View adView;
    // 标记goApp 当前是否需要跳转到主页面
    private boolean isForceMain = false;

    @Override
    protected void initView() {
        super.initView();

        mContainerView = findViewById(R.id.container_splash_ad_view);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void initAdParams() {
        loadAd();
    }

    @Override
    protected void loadAd() {
        // The old ad object is destroyed first; after the reassignment below, onDestroy could only
        // reach the new one.
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Fills adParams, which the constructor call below reads, so this must run first.
        initPortraitParams();
        // 创建开屏广告实例
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener,
                adParams);
        // 加载广告
        splashAd.loadAd();
    }

    private void initPortraitParams() {
        AdParams.Builder builder = new AdParams.Builder(Constants.splashID);
        // 设置广告请求超时时间
        builder.setFetchTimeout(5000);
        // 为开屏广告设置方向
        builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
        adParams = builder.build();
    }

    /**
     * Ready, failure, time-over and skip drive navigation; show and click only log.
     */
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            DebugUtil.d(TAG, "onAdReady");
            adView = view;
            showAd();
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.getMsg());
            goToAppActivity();
        }

        @Override
        public void onAdTimeOver() {
            DebugUtil.d(TAG, "onAdTimeOver");
            // The check keeps cleanup from running when no view was attached, for instance if the
            // fetch failed before onAdReady.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToAppActivity();
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            DebugUtil.d(TAG, "onAdSkip");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToAppActivity();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // isForceMain is set by onPause, so coming back from another app or screen ends the splash
        // early instead of showing the ad again.
        if (isForceMain) {
            goToAppActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current ad object when the activity goes away, including after
        // goToAppActivity calls finish().
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private void goToAppActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // While an ad view is attached, back presses do nothing; the user must wait for time-over
        // or skip.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void showAd() {
        // removeAllViews first so a repeated onAdReady replaces the old view instead of adding a
        // second one.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }
}
