/*
 * Sends app launch on to one of two splash ad activities. On API 28 and later, initView first
 * makes the window fullscreen and lets content draw into the display cutout. It then opens the
 * landscape splash when Constants.hotSplash equals 2 and the portrait splash otherwise. It calls
 * finish() in both branches, so this activity does not stay behind either one.
 */
package org.cocos2dx.javascript.splash;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dc.zwjjgsdz.vivo.R;

import org.cocos2dx.javascript.BaseActivity;
import org.cocos2dx.javascript.Constants;

public class UnifiedSplashActivity extends BaseActivity {
    @Override
    protected void initAdParams() {
    }

    @Override
    protected void initView() {
        // 全屏并允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // SHORT_EDGES lets the layout extend into a notch on the short screen edges; this
            // field exists only from API 28, hence the version check above.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }

        // Any other hotSplash value, including 0 or a negative one, takes the portrait path.
        if (Constants.hotSplash == 2) {
            startActivity(new Intent(this, UnifiedSplashDetailsLandscapeActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, UnifiedSplashPortraitActivity.class));
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }
}
