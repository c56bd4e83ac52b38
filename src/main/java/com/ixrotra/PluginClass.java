/*
 * Bridges game code to Android services through static methods. The constructor stores the
 * activity and the instance in static fields, and most methods reach the activity through
 * getPluginClass().getMainActivity(). So an instance must be built before those calls, or they
 * throw a NullPointerException. The class covers these areas: a locale check, Play billing
 * purchase launch and handling of one fixed product, opening the store page, forwarding game
 * analytics to UMGameAgent, a network check, configuration getters, and clipboard and email
 * actions posted to the UI thread.
 */
package com.ixrotra;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.billing.play.helper.BillingManager;
import com.utils.topOnSdkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import com.umeng.analytics.game.UMGameAgent;

public class PluginClass
{
    /**
     * Set only by the constructor. It stays null until then, so getPluginClass() returns null
     * before construction.
     */
    private static PluginClass pluginClass;
    /**
     * The activity used for billing, store, network, analytics and email calls. It is assigned
     * together with pluginClass.
     */
    static Cocos2dxActivity mActivity = null;
    private static final String TAG = "PluginClassf";
    private static int videoCode;
    /**
     * Static configuration values read through the getters below. No method in this class assigns
     * them after initialization, so, for example, getBeginRateLevel() returns 5 and
     * getRateLevelStep() returns 3.
     */
    static int ShareRewardClick = 8;
    static int IsOpenRewardVideoAds = 0;
    static int IsOpenBannerAds = 0;
    static int IsOpenInterAds = 0;
    static int ShowInterAdsDelayTime = 0;
    static int ShowInterAdsEnterCount = 1;
    static int ShowInterAdsBeginLevel = 1;
    static int BeginRateLevel = 5;
    static int RateLevelStep = 3;
    //是否开启VIP
    static int ShareRIsOpenVip = 1;
    //开启的VIP等级
    static int ShareOpenVipLevel = 6;





    /**
     * Each construction overwrites both static fields, so the most recently built instance and its
     * activity are the ones every static method uses.
     */
    public PluginClass(Cocos2dxActivity activity, String adid,String Intentype) {

        this.pluginClass = this;
        this.mActivity = activity;

    }
    /**
     * Only the language code decides the result, so zh-CN and zh-TW both return true while en-US
     * returns false. The combined language-country string is only printed.
     */
    public static boolean ChineseLanguage(){
        Locale locale;
        // From API 24 the configuration holds a locale list and the first entry is the preferred
        // one. Older versions expose a single locale field instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
        {
            locale= mActivity.getResources().getConfiguration().getLocales().get(0);
        }else {
            locale = mActivity.getResources().getConfiguration().locale;
        }
        String   language   =   locale.getLanguage()+   "-" + locale.getCountry();
        System.out.println("Language"+language);
        if ("zh".equals(locale.getLanguage())) {
            System.out.println("Language  true");
            return true;
        }else {
            System.out.println("Language  false");
            return false;
        }
    }

    public static boolean  checkSubscribe()
    {
        return false;
    }
    public static int getSubTime()
    {

        return 0;
    }
    /**
     * Becomes true once Reduction has registered its listener.
     */
    public static boolean setupPd = false;
    /**
     * Only registers a purchase-history listener; nothing here starts a history query. When a
     * response arrives, a null list is ignored. Each purchase whose a() equals the fixed product
     * string is handled in three steps: it is passed to consumePurchase, reported through
     * topOnSdkUtils.paySucc, and given to consumePurchases with the main activity.
     */
    public static void Reduction(){
        setupPd = true;
        BillingManager.getInstance().setPurchaseHistoryListener(new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
                if (purchasesList != null) {
                    for (Purchase purchase : purchasesList) {
                        if("toyland.journey.removead3.99".equals(purchase.a()))
                        {

                            BillingManager.getInstance().consumePurchase(purchase.a());
                            topOnSdkUtils.paySucc(purchase.a());
                            BillingManager.getInstance().consumePurchases(PluginClass.getPluginClass().getMainActivity(), new String[]{purchase.a()});
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts the Play purchase flow for sku on the stored activity, so the instance must already
     * exist.
     */
    public static void callLaunchPurchaseFlow(String sku)
    {
        System.out.println("callLaunchPurchaseFlow:"+sku);
        BillingManager.getInstance().launchPurchaseFlow(getPluginClass().getMainActivity(), sku);
    }

    public static void callViewInMarket()
    {
        if (getPluginClass().getMainActivity() != null) {
            getPluginClass().getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = "market://details?id=" + PluginClass.getPluginClass().getMainActivity().getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        PluginClass.getPluginClass().getMainActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("callViewInMarket error", "16842961: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Takes its activity from Cocos2dxHelper and not from the stored instance, as UMEvent2 does
     * too.
     */
    public static void UMEvent(String eventID)
    {
        UMGameAgent.onEvent(Cocos2dxHelper.getActivity(), eventID);
    }
    public static void UMEvent2(String eventID,String keyname)
    {
        UMGameAgent.onEvent(Cocos2dxHelper.getActivity(), eventID, keyname);
    }
    public static void UMStartLevel(String p)
    {
        UMGameAgent.startLevel(p);
        System.out.println("UMStartLevel ===== "+p);
    }
    /**
     * The last argument to UMGameAgent.pay is fixed at 1, as it also is in UMPay2.
     */
    public static void UMPay(float code,float price)
    {
        System.out.println("UMPay ===== "+code);
        UMGameAgent.pay(code, price, 1);
        
    }
    public static void UMPay2(float code,String name,int number,float price)
    {
        UMGameAgent.pay(code, name, number, price, 1);
        
    }
    public static void UMFailLevel(String p)
    {
        UMGameAgent.failLevel(p);
        
    }

    public static void UMBuy(String code,int number,float price)
    {
        System.out.println("UMBuy ===== "+code);
        UMGameAgent.buy(code, number, price);
        
    }
    public static void UMUse(String code,int number,float price)
    {
        System.out.println("UMUse ===== "+code);
        UMGameAgent.use(code, number, price);
        
    }
    
    /**
     * Passes 1 as the final argument. UMBonus2 does the same after the name, count and amount.
     */
    public static void UMBonus(float code)
    {
        System.out.println("UMBonus ===== "+code);
        UMGameAgent.bonus(code, 1);
        
    }
    public static void UMBonus2(String name,int cion,float code)
    {
        System.out.println("UMBonus ===== "+name);

        UMGameAgent.bonus(name, cion, code, 1);
        
        
    }
    public static void UMExchange(float oldlevel,String coinType,float type,int num,String coinLevel)
    {
        UMGameAgent.exchange(oldlevel, coinType, type, 1, coinLevel);

    }
    public static void UMFinishLevel(String p)
    {
        UMGameAgent.finishLevel(p);
        
    }
  

    public static void UMSetPlayerLevel(int p)
    {
        UMGameAgent.setPlayerLevel(p);
        
    }
    public static void UmentEvent(String EventName,String key,int value)
    {
        // value is sent as its decimal text, so 42 becomes "42". "__ct__" is put after key, so if
        // key equals "__ct__" the entry ends up as "1".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, ""+value);
        map.put("__ct__", String.valueOf(1));
        UMGameAgent.onEvent(getPluginClass().getMainActivity(), EventName, map);
    }
    /**
     * Builds the same two-entry map as the int overload but stores value unchanged. HashMap
     * accepts a null value, so null is passed through as is.
     */
    public static void UmentEvent(String EventName,String key,String value)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        map.put("__ct__", String.valueOf(1));
        UMGameAgent.onEvent(getPluginClass().getMainActivity(), EventName, map);
    }
    
    // 检测网络连接状态
    public static boolean isNetworkAvailable()
    {
        System.out.println("isNetworkAvailable");
        //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager manager =
          (ConnectivityManager) getPluginClass().getMainActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device is reported offline.
        if (manager == null) {  return false; }
        //获取所有网络连接信息
        NetworkInfo[] info = manager.getAllNetworkInfo();
        // Returns true at the first network in CONNECTED state. A null array, an empty array, or
        // entries that are only connecting or disconnected all end in false.
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() ==  NetworkInfo.State.CONNECTED){
                    return true;
                }
            }
        }
        return false;
    }
    
    public Cocos2dxActivity getMainActivity()
    {
        return mActivity;
    }
    public static PluginClass getPluginClass()
    {
        return pluginClass;
    }

    public static int getIsOpenRewardVideoAds()
    {
        return IsOpenRewardVideoAds;
    }
    public static int getIsOpenBannerAds()
    {
        return IsOpenBannerAds;
    }
    public static int getIsOpenInterAds()
    {
        return IsOpenInterAds;
    }
    public static int getShowInterAdsDelayTime()
    {
        return ShowInterAdsDelayTime;
    }
    public static int getShowInterAdsEnterCount()
    {
        return ShowInterAdsEnterCount;
    }
    public static int getShowInterAdsBeginLevel()
    {
        return ShowInterAdsBeginLevel;
    }
    public static int getBeginRateLevel()
    {
        return BeginRateLevel;
    }
    public static int getRateLevelStep()
    {
        return RateLevelStep;
    }
    public static int getShareRewardClick()
    {
        return ShareRewardClick;
    }
    /**
     * Share reward limits, returned unchanged by the two getters below.
     */
    static int ShareRewardDailyLimit = 288;
    static int ShareRewardFirst = 20;
    public static int getShareRewardFirst()
    {
        return ShareRewardFirst;
    }
    public static int getShareRewardDailyLimit()
    {
        return ShareRewardDailyLimit;
    }

       
    /**
     * With the initial values, "vipOpen" gives 1 and "vipOpenLevel" gives 6, and any other key
     * gives 0. A null keyname throws, because equals is called on it.
     */
    public static int getConfinValue(String keyname)
    {
        int ret = 0;
        if(keyname.equals("vipOpen"))
            ret = PluginClass.ShareRIsOpenVip;
           else if(keyname.equals("vipOpenLevel"))
            ret = PluginClass.ShareOpenVipLevel;
        return ret;
    }

    
    public static void showLog(String data)
    {
        System.out.println("showLog "+data);
    }
    
    /**
     * The try block only covers building and posting the Runnable. An exception thrown inside
     * run() on the UI thread is not caught here. The clip label is "Copied Text".
     */
    public static void copyToClipboard(final String text) {
        try {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip);
                }
            };
            PluginClass.getPluginClass().getMainActivity().runOnUiThread(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 通过邮件发送消息到指定邮箱
    public static void sendEmail(final String title,final String message){
        
        // The mail intent is built and launched on the UI thread. The "message/rfc822" type limits
        // the chooser to apps that handle that MIME type. The recipient is fixed, and title and
        // message become the subject and body.
        getPluginClass().getMainActivity().runOnUiThread(new Runnable(){
                                         public void run()
                                         {
                                             String[] reciver=new String[]{"support@studio.example"};

                                             Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
                                             myIntent.setType("message/rfc822");
                                             myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, reciver);
                                             myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                                             myIntent.putExtra(android.content.Intent.EXTRA_TEXT,message);
                                             PluginClass.getPluginClass().getMainActivity().startActivity(Intent.createChooser(myIntent, ""));
                                         }
                                     }
        );
    }

    public static void sendRequestWithHttpClient() {
    }

    /**
     * Unlike UMPay, which fixes the last argument to 1, this passes the caller's type as the last
     * argument to UMGameAgent.pay.
     */
    public static void payMoney(float oldlevel,int coinType,int type)
    {
        UMGameAgent.pay(oldlevel, coinType, type);
    }
    
    public void onResume(){
        
    }
    
    public void onPause(){
        
    }
    
    public void onDestroy(){

    }

    public void googleConnet() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       
    }

 
}
