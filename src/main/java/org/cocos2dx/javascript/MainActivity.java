/*
 * Hosts the game and exposes static entry points that pick which ad to show, report platform
 * settings and drive the exit flow. onCreate stores the instance in the static activity field,
 * which the static methods use to reach the UI thread. When Constants.adProj is set, onCreate also
 * initializes the ad helper classes before any ad can be opened. Scene changes record sceneNum and
 * route to openInsert, which picks a banner for scenes 1 and 2 and a native express ad otherwise.
 * The back key and exit() both lead to tuichu, which tries an exit float ad before the SDK's exit
 * dialog.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloadAdHelper;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloatExtraAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.TimeUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MainActivity extends AppActivity {

    private static final String TAG = "test MainActivity:";
    /**
     * Set in onCreate; the static methods below dereference it, so they need onCreate to have run
     * first.
     */
    public static MainActivity activity;
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first isFastClick
     * call is accepted.
     */
    private static long mLastClickTime;
    private static final long CLICK_INTERVAL = 1000;

    public static TimeUtils timeutils;
    /**
     * Scene number from changeState; 0 means no scene has been set, and openBanner shows nothing
     * while it stays 0.
     */
    public static int sceneNum = 0;//切换场景虫数编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the init calls below, because UnifiedBannerActivity.init builds its
        // container on MainActivity.activity.
        activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {   // android 9的屏幕适配
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);

            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        if (Constants.adProj) {
            //join ad
            UnifiedInterstitialActivity.init(0);
            UnifiedBannerActivity.init();
            UnifiedFloatIconActivity.init();
            UnifiedNativeExpressActivity.init();
            UnifiedRewardVideoActivity.init();

            // The timer runs only when both nStatus and nPlan are nonzero; onResume and onPause
            // test the same condition before touching timeutils.
            if (Constants.nStatus != 0 && Constants.nPlan != 0) {
                timeutils = new TimeUtils();
                timeutils.startTimer(activity);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.adProj) {
            if (Constants.nStatus != 0 && Constants.nPlan != 0) {
                // Called on each resume under the same condition that created timeutils, and
                // paired with the matching call in onPause.
                timeutils.togglePause();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Constants.adProj) {
            if (Constants.nStatus != 0 && Constants.nPlan != 0) {
                timeutils.togglePause();
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //*****		平台相关参数配置
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    public static boolean getOrder() {
        // Reports false without reading Constants; getStatus and getPlan likewise report a fixed
        // 0.
        return false;
    }

    public static int getStatus() {
        return 0;
    }

    public static int getPlan() {
        return 0;
    }

    public static boolean getReward() {
        // The reward follows Constants.bReward unless bKg is set and nStatus is 0. For example,
        // bReward true, bKg true and nStatus 0 gives false, while nStatus 1 gives true.
        boolean ret = Constants.bReward;
        if(Constants.bKg && Constants.nStatus==0){
            ret = false;
        }
        return ret;
    }
    public static String getChannel(){
        return Constants.sChannel;
    }


    public static int getAge() {
        return Constants.nAge;//实名信息的详细年龄
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //*****		平台相关参数配置END
    ///////////////////////////////////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //*****		平台广告接口开始
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void changeState(final int num) {
        DebugUtil.d(TAG, "changeState:" + num);
        // A num of 0 keeps the previous scene, so changeState(0) just reopens the ad for the
        // current scene.
        if (num != 0) {
            sceneNum = num;
        }
        if (Constants.adProj) {
            openInsert();
        }
    }

    public static void openInsert() {
        if (!Constants.adProj) {
            return;
        }
        // Equivalent to !bKg || nStatus == 1: with bKg set, ads show only when nStatus is 1.
        if (!Constants.bKg || (Constants.bKg && Constants.nStatus == 1)) {
            // Scenes 1 and 2 get a banner; every other scene, including 0, gets a native express
            // ad.
            if (sceneNum == 1 || sceneNum == 2) {//场景1、2改为展示banner
                    openBanner();
            }else{
                UnifiedNativeExpressActivity.openAd(0);
            }
        }
    }

    public static void showNative() {
        if (Constants.adProj) {
            openInsert();
        }
    }

    public static void openBanner() {
        if (!Constants.adProj) {
            return;
        }
        // Nothing is shown before a scene is set. This also applies to the banner reopen requested
        // by the interstitial callbacks.
        if(sceneNum!=0) {
            UnifiedBannerActivity.openAd();
            final int height = activity.getWindowManager().getDefaultDisplay().getHeight();
            // The coordinates would place the icon 320 px in and 50 px above the display height.
            // Because the first argument is true, UnifiedFloatIconActivity shows the icon at its
            // default position and ignores them.
            UnifiedFloatIconActivity.openAd(true, 320, height-50);
        }
        return;
    }

    public static void destroyBanner() {
        if (!Constants.adProj) {
            return;
        }
        UnifiedBannerActivity.destroyAd();
        UnifiedFloatIconActivity.destroyAd();

        return;
    }

    public static void openVideo() {
        if (!Constants.adProj) {
            // Without ads, the reward is granted at once through success(), with no video played.
            UnifiedRewardVideoActivity.success();
        } else {
            UnifiedRewardVideoActivity.openAd();
        }
    }

    public static void wuchu() {
        if (!Constants.adProj) {
            return;
        }
    }

    public static void openNativeIcon() {
        if (!Constants.adProj) {
            return;
        }
    }

    public static void closeNativeIcon() {
        if (!Constants.adProj) {
            return;
        }
    }

    public static void exit() {
        // Posted to the UI thread because the exit ad and exit dialog both show views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tuichu();
            }
        });

    }

    public static void tuichu() {
        // An exit float ad is shown when one is loaded. Only a failure of that ad falls through to
        // vivoExit, while closing it only logs.
        if (UnifiedVivoExitFloadAdHelper.hasAd()) {
            UnifiedVivoExitFloadAdHelper.showAd(activity, new UnifiedVivoExitFloatExtraAdListener() {
                @Override
                public void onAdShow() {
                    DebugUtil.d(TAG, "onAdShow");
                }

                @Override
                public void onAdClick(int position) {
                    DebugUtil.d(TAG, "onAdClick");
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    DebugUtil.d(TAG, "onAdFailed" + ": " + vivoAdError.getMsg());
                    vivoExit();
                }

                @Override
                public void onAdClose() {
                    DebugUtil.d(TAG, "onAdClose");
                }
            });
        } else {
            vivoExit();
        }
    }

    private static void vivoExit() {
        // The SDK's exit confirmation: confirming finishes the activity and ends the process with
        // System.exit(0), while cancelling leaves the game running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                activity.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    public static void clickYS() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // Opens Constants.yinsiurl in whichever app handles a VIEW intent for it.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(Constants.yinsiurl));
                activity.startActivity(intent);
            }
        });
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always consumed, so the superclass's back handling is
        // skipped and exit() runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return consumeBackKey();
        }
        return false;
    }

    private boolean consumeBackKey() {

        exit();
		return true;
    }

    public static void showTip(final String name) {
        // The toast is posted to the UI thread, so showTip can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, name, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void openDialog(final String title, final String content) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable. Only the positive button reports back to
                // JavaScript; the negative one just dismisses it.
                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The JavaScript call window.dialogCallback() is posted to the GL
                                // thread, where the cocos script engine runs, instead of being run
                                // from the dialog's UI-thread click.
                                activity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("window.dialogCallback();");
                                    }
                                });
                            }
                        }).setCancelable(false).show();
            }
        });

    }


    /**
     * 防止重复连击
     */
    protected static boolean isFastClick() {
        // Returns true when less than CLICK_INTERVAL has passed since the last accepted click, and
        // a rejected click leaves mLastClickTime unchanged. For example, after a click accepted at
        // 10000 ms, a call at 10500 returns true. A call at 11200 returns false and moves the mark
        // to 11200.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mLastClickTime) < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////
//*****		平台广告接口END
///////////////////////////////////////////////////////////////////////////////////////////////////////
}
