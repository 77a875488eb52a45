/*
 * Stand-in for the vendor's ad SDK (see README): what an exit float ad reports.
 */
package com.vivo.mobilead.unified.exitFloat;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoExitFloatExtraAdListener {
    void onAdShow();

    void onAdClick(int position);

    void onAdFailed(VivoAdError error);

    void onAdClose();
}
