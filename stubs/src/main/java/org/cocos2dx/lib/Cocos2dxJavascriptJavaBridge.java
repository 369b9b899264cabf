/*
 * Stand-in for the Cocos engine's script bridge; the script engine is not rebuilt here. Each
 * script handed to evalString is written to the log as one line under the tag "JsBridge", so
 * that what the game script would receive can be seen.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("JsBridge", script);
    }
}
