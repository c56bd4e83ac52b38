// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it keeps the
// context and activity that the Java layer reads and creates the GL view stand-in.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.sActivity = this;
        new Cocos2dxGLSurfaceView();
    }
}
