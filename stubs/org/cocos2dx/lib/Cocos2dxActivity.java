/*
 * Stand-in for the Cocos engine's activity, which can't be had here (see README): it draws no game,
 * and the main looper stands in for the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    /**
     * Posts to the main thread, unlike Cocos, which queues onto the GL render thread.
     */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
