/*
 * Stand-in for the Cocos engine's script bridge, which can't be had here (see README): there is no
 * script engine, so the script that the game would run is written to the log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Only logs the script, where Cocos would run it.
     */
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
