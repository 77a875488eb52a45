/*
 * Loads and plays a vivo rewarded video on request and reports the reward to the game's JavaScript
 * side. init builds the shared ad parameters once. openAd, in some cases after a confirmation
 * dialog, creates a new ad object and loads it, and the listener shows the ad as soon as it is
 * ready. onRewardVerify marks the reward as earned, and onAdClose turns that mark into success,
 * which calls window.rewardSuc() in the script, or into fail, which only logs.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class UnifiedRewardVideoActivity {
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static final String TAG = "test UnifiedReward：";

    /**
     * Set when the SDK confirms the reward, then read and reset on close, so each ad starts
     * unearned.
     */
    private static boolean playOver;
    /**
     * Built once in init and reused for every load, so init must run before openAd.
     */
    private static AdParams adParams;

    public static void init() {
        AdParams.Builder builder = new AdParams.Builder(Constants.videoID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams =  builder.build();
    }

    public static void openAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With both flags set, the player must confirm in a dialog that back or an outside
                // touch cannot dismiss: cancelling reports failure and watching loads the ad.
                // Otherwise the ad loads at once.
                if(Constants.bKg && Constants.nStatus == 0) {
                    new AlertDialog.Builder(MainActivity.activity)
                            .setTitle("观看视频领取奖励")
                            .setMessage("立即解锁?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    fail();
                                }
                            })
                            .setPositiveButton("观看视频", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loadAd();
                                }
                            })
                            .setCancelable(false)
                            .show();
                }else {
                    loadAd();
                }

            }
        });
    }

    /**
     * Each call makes a new ad object with the shared listeners, replacing the previous one.
     */
    private static void loadAd() {
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(MainActivity.activity, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    private static void showAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(MainActivity.activity);
        } else {
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
        }
    }

    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            DebugUtil.d(TAG, "onAdReady");
            //广告加载成功后可调用广告展示
            showAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
            fail();
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG, "onAdClose");
            //关闭广告后，根据是否达成奖励回调结果
            if(playOver) {
                success();
            }else {
                fail();
            }
            playOver=false;
        }

        @Override
        public void onRewardVerify() {
            DebugUtil.d(TAG, "onRewardVerify");
            //奖励达成回调，开发者可根据自身业务进行激励发放。
            playOver = true;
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
        public void onVideoError(VivoAdError error) {
            DebugUtil.d(TAG, "onVideoError: " + error.toString());
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
            // A playback error reports failure at once, whatever playOver holds.
            fail();
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG, "onVideoCached");
        }
    };

    public static void success() {
        // The script call is posted to the GL thread, where the Cocos JavaScript engine runs; the
        // toast is shown on the calling thread.
        MainActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.rewardSuc();");
            }
        });
        Toast.makeText(MainActivity.activity, "成功下发奖励", Toast.LENGTH_LONG).show();
    }

    /**
     * Only logs, so nothing reaches the script and the game gets no callback on failure.
     */
    public static void fail() {
        DebugUtil.d(TAG, "未完整观看视频");
    }
}
