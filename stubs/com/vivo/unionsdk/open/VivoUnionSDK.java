/*
 * Stand-in for the vendor's account SDK, which can't be had here (see README). There is no account
 * server: login signs in a stand-in account, real-name info answers with a stand-in adult, and exit
 * asks in a plain dialog. Answers come on the main looper.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        post(() -> accountCallback.onVivoAccountLogin("player", "stand-in-open-id", "stand-in-token"));
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        post(() -> callback.onGetRealNameInfoSucc(true, 18));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setCancelable(false)
                .show();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
