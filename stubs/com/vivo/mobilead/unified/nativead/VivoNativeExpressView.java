/*
 * Stand-in for the vendor's ad SDK (see README): the view of a native express ad, a solid
 * placeholder that reports a tap as a click. It has no video.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    public VivoNativeExpressView(Context context, int width, final UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        setBackgroundColor(Color.CYAN);
        setLayoutParams(new LayoutParams(width, width * 2 / 3));
        setOnClickListener(view -> listener.onAdClick(this));
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
