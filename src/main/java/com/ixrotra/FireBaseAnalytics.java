/*
 * Logs named game events to the FirebaseAnalytics instance stored in fireBase.mFirebaseAnalytics,
 * so that field must be set before any method here runs. Every call builds a fresh Bundle. The
 * Event overloads send either no parameter or one string or int parameter. The level, item and
 * income methods use fixed event names and keys, and each also writes a debug log line under TAG.
 */
package com.ixrotra;

import android.os.Bundle;
import android.util.Log;

import com.belvatix.starskiller.official.fireBase;

public class FireBaseAnalytics{

    public static String  TAG = "FireBaseAnalytics";

    //事件
    public static void Event(String s){
    	    Bundle bundle = new Bundle();
            fireBase.mFirebaseAnalytics.logEvent(s, bundle);
    }

    //事件
    public static void Event(String s,String key,String value){
    	    Bundle bundle = new Bundle();
    	    bundle.putString(key,value);
            fireBase.mFirebaseAnalytics.logEvent(s, bundle);
    }

    //事件
    public static void Event(String s,String key,int value){
    	    Bundle bundle = new Bundle();
    	    bundle.putInt(key,value);
            fireBase.mFirebaseAnalytics.logEvent(s, bundle);
    }


   //当前关卡
    public static void StatusLevel(String level){
        Bundle bundle = new Bundle();
        bundle.putString("id",level);
        // StatusLevel and EndLevel both log "status_level". Only EndLevel adds a "result"
        // parameter, so the two can be told apart by whether it is present.
        fireBase.mFirebaseAnalytics.logEvent("status_level", bundle);
        Log.d(TAG, "StatusLevel == "+level);
    }

   //卡关
    public static void EndLevel(String level,String money){
        Bundle bundle = new Bundle();
        bundle.putString("id",level);
        bundle.putString("result",money);

        fireBase.mFirebaseAnalytics.logEvent("status_level", bundle);
        Log.d(TAG, "EndLevel == "+level+" "+money);
    }

    /**
     * 消耗
     * @param eventID 类型
     * @param num 数量
     * @param price 价格
     */
    public static void Use(String eventID,int num,int price){
        // Use and Buy share one parameter layout and differ only in event name. For example,
        // Use("gem", 3, 10) logs "Use" with num 3, price 10 and eventID "gem".
        Bundle bundle = new Bundle();
        bundle.putInt("num",num);
        bundle.putInt("price",price);
        bundle.putString("eventID",eventID);
        fireBase.mFirebaseAnalytics.logEvent("Use", bundle);
        Log.d(TAG, "Use == "+eventID+" "+num+" "+price);
    }
    //购买道具
    public static void Buy(String eventID,int num,int price){
        Bundle bundle = new Bundle();
        bundle.putInt("num",num);
        bundle.putInt("price",price);
        bundle.putString("eventID",eventID);
        fireBase.mFirebaseAnalytics.logEvent("Buy", bundle);
        Log.d(TAG, "Buy == "+eventID+" "+num+" "+price);
    }

    /**
     * 入账
     * @param coin 数量
     * @param source 方式
     * @param eventID 类型
     */
    public static void payMoney(String eventID,int coin, int source ){
        // For payMoney("shop", 100, 2) the "payMoney" bundle holds coin 100 and source 2 as ints
        // and eventID "shop" as a string.
        Bundle bundle = new Bundle();
        bundle.putInt("source",source);
        bundle.putInt("coin",coin);
        bundle.putString("eventID",eventID);
        fireBase.mFirebaseAnalytics.logEvent("payMoney", bundle);
        Log.d(TAG, "payMoney == "+eventID+" "+coin+" "+source);
    }


}
