/*
 * Gates entry to the game behind an account login through VivoUnionSDK. onCreate makes the window
 * fullscreen, lays a tap-catching layout over the content, registers the account callback and then
 * starts a login. A successful login starts MainActivity and finishes this screen. Tapping the
 * screen while still here offers a choice between retrying the login and exiting the whole
 * process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class LoginActivity extends Activity {

    public static RelativeLayout layout;
    /**
     * Set in onCreate so the dialog and its button handlers can reach this screen.
     */
    public static LoginActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // Fullscreen on API 28 and up, letting content extend into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {   // android 9的屏幕适配
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);

            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A full-width layout added over the content view; its click listener is the only way the
        // retry dialog is shown.
        layout = new RelativeLayout(activity);
        layout.setLayoutParams(params);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = WindowManager.LayoutParams.WRAP_CONTENT;
        activity.addContentView(layout, windowParams);

        //获取实名信息
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(final boolean isRealName, final int age) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
        //注册账号回调
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                // Any successful login leaves this screen for the game; the three strings the
                // callback passes in are not used.
                goMainActivity();
            }

            @Override
            public void onVivoAccountLogout(int i) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
            }
        });
        //尝试登录
        doLogin();
        // Each tap on the overlay reopens the dialog, so a user who cancelled or ignored the login
        // prompt gets asked again.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /**
     * The dialog is not cancelable, so the back key cannot dismiss it without a choice. The
     * negative button finishes the activity and ends the process with System.exit(0), and the
     * positive one retries doLogin.
     */
    private void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("进入游戏前请先登录账号")
                .setNegativeButton("取消并退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        System.exit(0);
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.doLogin();
                    }
                }).setCancelable(false).show();
    }

    /**
     * Starts a login whose result reaches the account callback registered in onCreate before the
     * first call. It is called once from onCreate and again for each positive dialog choice.
     */
    private void doLogin() {
        //尝试登录
        VivoUnionSDK.login(this);
    }
    /**
     * Starts MainActivity and finishes this one, so back navigation from the game cannot return to
     * the login screen.
     */
    public void goMainActivity() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}
