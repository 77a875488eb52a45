/*
 * Shows a landscape full-screen splash ad from the vivo ad library, then hands off to
 * LoginActivity. initAdParams starts loading: it builds AdParams with a five-second fetch timeout
 * and creates a fresh UnifiedVivoSplashAd bound to the listener below. The listener puts the ready
 * ad view into the container. On failure, time-over or skip, it clears that view and opens the
 * login screen. adView doubles as the "ad on screen" flag that back handling reads, and
 * isForceMain sends any return from the background straight to login.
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

public class UnifiedSplashDetailsLandscapeActivity extends BaseActivity {

    protected static final String TAG = "test SplashLandscapeActivity:";
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private View adView;
    /**
     * Set on the first onPause and never cleared, so any later onResume leaves for LoginActivity
     * instead of resuming the splash.
     */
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
        // Destroys the previous instance before the reference is replaced, because once reassigned
        // it can no longer be reached by onDestroy.
        if (splashAd != null) {
            splashAd.destroy();
        }
        initLandscapeParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    private void initLandscapeParams() {
        AdParams.Builder builder = new AdParams.Builder(Constants.splashID);
        // Value is in milliseconds: 5000 limits the ad fetch to five seconds.
        builder.setFetchTimeout(5000);
        builder.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
        adParams = builder.build();
    }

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
            // Cleanup is skipped when no ad view is attached, for example if onAdReady never ran;
            // the container is hidden as well as emptied.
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
        // Back is ignored while an ad view is attached and works again once adView is null, either
        // because no ad became ready or because time-over or skip cleared it.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void showAd() {
        // The container is emptied before adding, so a second onAdReady after a reload leaves one
        // ad view, not two stacked.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }
}
