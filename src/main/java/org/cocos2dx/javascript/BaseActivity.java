package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the splash screens: sets the layout, then builds the views, then starts the ad.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Order matters: initView can find its views only after setContentView, and initAdParams runs
     * last, once those views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initView();
        initAdParams();
    }

    protected abstract int getLayoutRes();

    protected abstract void initAdParams();

    protected void initView() {
    }

    protected void loadAd() {
    }

    protected void showAd() {
    }
}
