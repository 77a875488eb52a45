/*
 * Wraps android.util.Log so the v, d, i, w and e helpers write only when Constants.bDebug is true.
 * That value is read once into DEBUG when the class loads. toast shows a short Toast on the UI
 * thread.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.MainActivity;

public class DebugUtil {
    /**
     * Copied at class initialization, so later changes to Constants.bDebug do not affect logging.
     */
    public static final boolean DEBUG = Constants.bDebug;

    public static void toast(final Context context, final String content) {
        // Posts through the static MainActivity.activity whatever context is passed, so that field
        // must be set before calling; the Toast itself uses the given context.
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void v(String tag, String msg) {
        if (DEBUG)
            Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG)
            Log.e(tag, msg);
    }
}
