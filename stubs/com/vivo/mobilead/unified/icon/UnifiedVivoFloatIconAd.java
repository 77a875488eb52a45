/*
 * Stand-in for the vendor's ad SDK (see README): a float icon is a small placeholder square on the
 * activity, at its default place or at x, y, until it is destroyed.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoFloatIconAd extends StandInAd<UnifiedVivoFloatIconAdListener> {
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params, listener, listener::onAdFailed);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        show(activity, new FrameLayout.LayoutParams(dp(60), dp(60), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void showAd(Activity activity, int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(60), dp(60));
        params.leftMargin = x;
        params.topMargin = y;
        show(activity, params);
    }

    private void show(Activity activity, FrameLayout.LayoutParams params) {
        icon = placeholder(Color.GREEN, params.width, params.height);
        activity.addContentView(icon, params);
        listener.onAdShow();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
