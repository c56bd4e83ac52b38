/*
 * Checks WeChat's login and share requests by reading the activities that the WeChat SDK starts
 * from AppActivity. WeChat must first appear installed, which the installWeChat helper does
 * through Robolectric's package manager. Each request is checked through the extras the SDK puts
 * on the intent.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.belvatix.starskiller.official.AppActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private AppActivity activity;

    @Before
    public void start() {
        // WeChat.regToWx runs inside onCreate, so WeChat.api exists before any request.
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Only the package name is registered; that is enough for the SDK to treat the app as
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void loginAsksWeChatForAuthorisation() {
        WeChat.sendAuthRequest();
        // With no WeChat app installed, the login request starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        installWeChat();
        WeChat.sendAuthRequest();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
    }

    @Test
    public void shareSendsThePageToAChatOrTheTimeline() {
        installWeChat();
        WeChat.WXShareURLToFriend("https://game.example/invite");
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://game.example/invite", request.getStringExtra("_wxwebpageobject_webpageUrl"));
        // Sharing to a friend targets the chat scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        WeChat.WXShareURLToTimeline("https://game.example/moments");
        request = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://game.example/moments", request.getStringExtra("_wxwebpageobject_webpageUrl"));
        // Sharing to the timeline sets the timeline scene and carries its own page URL.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
