/*
 * Stand-in for the vendor's ad SDK, which can't be had here (see README). There is no ad server:
 * a non-empty position id gets a blank placeholder ad, one solid colour for each kind of ad, and an
 * empty one fails. Every answer comes on the main looper, as the SDK's callbacks do.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

public abstract class StandInAd<L> {
    /** How long a shown splash, interstitial or rewarded video stays on screen. */
    public static final long SHOW_MILLIS = 3000;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final AdParams params;
    protected final L listener;
    private final Consumer<VivoAdError> failed;

    protected StandInAd(Activity activity, AdParams params, L listener, Consumer<VivoAdError> failed) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.failed = failed;
    }

    public void loadAd() {
        handler.post(() -> {
            if (params.getPositionId() == null || params.getPositionId().isEmpty()) {
                failed.accept(new VivoAdError(402, "no ad for an empty position id"));
            } else {
                onLoaded();
            }
        });
    }

    /** Drops every answer still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    protected abstract void onLoaded();

    protected int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    protected View placeholder(int color, int width, int height) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /** Shows a full-screen placeholder over the activity for SHOW_MILLIS, then closes it and runs end. */
    protected void showFor(int color, Runnable end) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(color, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        handler.postDelayed(() -> {
            dialog.dismiss();
            end.run();
        }, SHOW_MILLIS);
    }
}
