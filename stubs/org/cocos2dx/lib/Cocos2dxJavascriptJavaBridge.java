/*
 * Stand-in for the Cocos2d-x engine's Java-to-script bridge: there is no script engine, so it
 * logs each line of script it is given, for a reader or a test to see what the game was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
