/*
 * Stand-in for the vendor's ad SDK (see README): the exit float ad. Nothing preloads one, so none is
 * held and showing one fails.
 */
package com.vivo.mobilead.unified.exitFloat;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoExitFloadAdHelper {

    public static boolean hasAd() {
        return false;
    }

    public static void showAd(Activity activity, UnifiedVivoExitFloatExtraAdListener listener) {
        listener.onAdFailed(new VivoAdError(404, "no exit float ad is held"));
    }
}
