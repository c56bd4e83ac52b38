/*
 * Wraps the WeChat Open SDK to share a web link with the app icon as its thumbnail, to register an
 * API handle, and to request login authorization. The two share methods build the same message on
 * the plugin main activity's UI thread and differ only in their target: a chat session or the
 * timeline. regToWx stores its handle in the static api field. The share and authorization
 * requests, however, send through AppActivity.mWeixinAPI, so they depend on that field being
 * initialised.
 */
package com.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.belvatix.starskiller.official.AppActivity;
import com.ixrotra.PluginClass;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChat {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set only by regToWx; the send methods here use AppActivity.mWeixinAPI instead.
     */
    public static IWXAPI api;

    /**
     * Private so the class is used only through its static methods.
     */
    private WeChat() {

    }

    public static void WXShareURLToFriend(String url) {
        // The request is built and sent on the main activity's UI thread; the caller returns
        // immediately.
        PluginClass.getPluginClass().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager packageManager = AppActivity.pluginClass.getMainActivity().getPackageManager();
                    String packageName = AppActivity.pluginClass.getMainActivity().getPackageName();
                    // Looking up the app's own package; a NameNotFoundException is swallowed below
                    // and nothing is shared.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    Drawable appIcon = applicationInfo.loadIcon(packageManager);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "开心游戏，快乐赚钱！";
                    msg.description = "边玩游戏，边刷红包，根本停不下来～";

                    // Uses ARGB_8888 when the icon has any transparency so that the alpha is kept,
                    // and the smaller RGB_565 format when it is opaque.
                    Bitmap icon = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), appIcon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(icon);
                    // A drawable draws only inside its bounds, so these must be set before draw or
                    // the bitmap stays blank.
                    appIcon.setBounds(0, 0, appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight());
                    appIcon.draw(canvas);
                    // The thumbnail is a scaled 100x100 copy of the full-size render.
                    msg.setThumbImage(Bitmap.createScaledBitmap(icon, 100, 100, true));
                    icon.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The "webpage" prefix plus the current milliseconds tags this request so its
                    // response can be matched.
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // WXSceneSession sends the link to a chat chosen by the user.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    AppActivity.mWeixinAPI.sendReq(req);
                } catch (PackageManager.NameNotFoundException e) {
                }


            }
        });
    }


    /**
     * Same as WXShareURLToFriend except that the scene below targets the timeline.
     */
    public static void WXShareURLToTimeline(String url) {
        PluginClass.getPluginClass().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager packageManager = AppActivity.pluginClass.getMainActivity().getPackageManager();
                    String packageName = AppActivity.pluginClass.getMainActivity().getPackageName();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    Drawable appIcon = applicationInfo.loadIcon(packageManager);
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "开心游戏，快乐赚钱！";
                    msg.description = "边玩游戏，边刷红包，根本停不下来～";

                    Bitmap icon = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), appIcon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(icon);
                    appIcon.setBounds(0, 0, appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight());
                    appIcon.draw(canvas);
                    msg.setThumbImage(Bitmap.createScaledBitmap(icon, 100, 100, true));
                    icon.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    // WXSceneTimeline posts the link to the user's timeline instead of a chat.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    AppActivity.mWeixinAPI.sendReq(req);
                } catch (PackageManager.NameNotFoundException e) {
                }


            }
        });
    }


    /**
     * Without a type the id is just the current milliseconds; with one it is the type followed by
     * the milliseconds, for example "webpage" plus the time.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public static void regToWx() {
        WeChat.api = WXAPIFactory.createWXAPI(AppActivity.getContext(), APP_ID, false); // 第二个参数是指你应用在微信开放平台上的AppID
        // Registration uses the same APP_ID that created the handle.
        WeChat.api.registerApp(APP_ID);
    }


    public static void sendAuthRequest() {
        System.out.println("微信微信微信微信登陆登陆登陆登陆");
        // Package name plus the current milliseconds; WeChat returns this value with the auth
        // response, so the response can be matched to this request.
        final String state = AppActivity.getContext().getPackageName() + String.valueOf(System.currentTimeMillis());
        // When WeChat is not installed, only a message is printed and no request or callback
        // follows.
        if (!AppActivity.mWeixinAPI.isWXAppInstalled()) {
            System.out.print("微信 您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo requests access to the user's profile, not only their identity.
            req.scope = "snsapi_userinfo";
            req.state = state;
            AppActivity.mWeixinAPI.sendReq(req);
        }
    }
}
