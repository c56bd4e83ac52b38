package com.utils;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands results to the game's scripts on the GL thread, as a call named after the method.
 */
public class topOnSdkUtils {

    public static void paySucc(String sku) {
        callGame("paySucc", sku);
    }

    public static void WXlginSucc(String code) {
        callGame("WXlginSucc", code);
    }

    private static void callGame(final String method, final String value) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(method + "(\"" + value + "\")");
            }
        });
    }
}
