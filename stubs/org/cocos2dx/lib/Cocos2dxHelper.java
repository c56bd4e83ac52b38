// Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here): the activity that
// Cocos2dxActivity set up last.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    static Activity sActivity;

    public static Activity getActivity() {
        return sActivity;
    }
}
