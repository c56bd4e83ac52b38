/*
 * Receives results from the WeChat SDK. onCreate hands the launching intent to the shared API
 * object in AppActivity, which calls back onReq or onResp on this activity. onResp branches first
 * on the error code and then on the response type, and a successful login passes the returned code
 * to topOnSdkUtils. Every branch of onResp ends by finishing the activity, so it only stays open
 * long enough to deliver one result. buildTransaction builds a request tag from the current time.
 */
package com.belvatix.starskiller.official.wxapi;

import android.os.Bundle;

import com.belvatix.starskiller.official.AppActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.utils.topOnSdkUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Weixin login callback and share result callback
 */
public class WXEntryActivity extends Cocos2dxActivity implements IWXAPIEventHandler {
    /**
     * Both constants are compared against resp.getType() in onResp: 1 selects the login branch and
     * 2 selects the share branch.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    public static void sendAuthRequest(){

    }

    public static void WXShareURL(String shareURL)
    {

    }

    public static void WXshareToFriend(final String shareTitle){

        
    }

    /**
     * Appends the current time in milliseconds to type, so "webpage" gives "webpage" followed by
     * the millisecond digits. A null type gives the digits alone. Two calls in the same
     * millisecond return the same tag.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("wechat WXEntryActivityWXEntryActivityWXEntryActivityWXEntryActivity :");
        // AppActivity.mWeixinAPI must already be set when this activity starts. handleIntent reads
        // the intent and calls onReq or onResp on this object.
        AppActivity.mWeixinAPI.handleIntent(this.getIntent() ,this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("wechat onReq  :" );
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("wechat onresp :" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The cast relies on type 1 being the login response. Its code field is
                        // handed to topOnSdkUtils.WXlginSucc before the activity closes.
                        String code = ((SendAuth.Resp) resp).code;
                        System.out.println("微信 code = " + code);
                        topOnSdkUtils.WXlginSucc(code);
                        this.finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        System.out.println("微信 微信分享成功");
                        this.finish();
                        break;
                    default:
                        this.finish();
                        break;
                }
                break;
            // Cancel and denial are handled alike. Any type other than share is logged as a failed
            // login, then the activity finishes.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(RETURN_MSG_TYPE_SHARE==resp.getType()) {
                    System.out.println("微信 分享失败");
                }else{
                    System.out.println("微信 登录失败");
                }
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if(RETURN_MSG_TYPE_SHARE==resp.getType()) {
                    System.out.println("微信 分享失败");
                }else{
                    System.out.println("微信 登录失败");
                }
                this.finish();
                break;
            // Any other error code closes the activity without logging its meaning.
            default:
                this.finish();
                break;
        }
    }
}
