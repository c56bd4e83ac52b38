/*
 * Drives WXEntryActivity as the WeChat SDK would, by creating the screen and passing a response to
 * onResp. A successful login should hand its code to the game's scripts. Shares of any outcome,
 * and cancelled or denied logins, should only close the screen. Whatever reached the scripts is
 * read back through Logs.game.
 */
package com.belvatix.starskiller.official.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvatix.starskiller.official.AppActivity;
import com.belvatix.starskiller.official.Logs;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void start() {
        Robolectric.setupActivity(AppActivity.class);
    }

    // WeChat starts the screen, and its SDK hands the answer to onResp.
    private void answer(BaseResp resp, int errCode) {
        // Each call makes a new screen, so one test can feed several responses without them
        // sharing state.
        WXEntryActivity screen = Robolectric.setupActivity(WXEntryActivity.class);
        resp.errCode = errCode;
        screen.onResp(resp);
        // The screen must finish on every response, whatever the type or error code.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginHandsTheCodeToTheGame() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "071abc";
        answer(resp, BaseResp.ErrCode.ERR_OK);
        // The code reaches the scripts as the WXlginSucc call that topOnSdkUtils builds, with the
        // value inside double quotes.
        assertEquals(Arrays.asList("evalString WXlginSucc(\"071abc\")"), Logs.game());
    }

    @Test
    public void shareSuccessCancelAndDenialCloseTheScreenOnly() {
        answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK);
        answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        answer(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        answer(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED);
        // A successful share also sends nothing; only a successful login is passed on.
        assertTrue(Logs.game().isEmpty());
    }
}
