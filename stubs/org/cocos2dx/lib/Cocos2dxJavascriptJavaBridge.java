// Stand-in for the cocos2d-x engine's script bridge (the game's scripts are not in this
// repository): each script it is given is written to Android's log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
