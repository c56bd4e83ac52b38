/*
 * Keeps static state for the rest of the app. Its main field is the FirebaseAnalytics instance,
 * which other classes log through directly; it also holds the context, the activity and the
 * version strings returned by the getters. The three user-property methods turn a small integer
 * state into its decimal text and write it onto that instance. So mFirebaseAnalytics must be
 * assigned before any of them runs, or a NullPointerException follows.
 */
package com.belvatix.starskiller.official;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fireBase {

    private static boolean shouldLoadFbInterAd = true;
    private static boolean shouldLoadFbRewardAd = true;
    private static int fbInterAdRetryCount = 0;
    private static int fbRewardAdRetryCount = 0;
    private static int RewardAdRetryCount = 0;
    private static int MAX_NUMBER_OF_RETRIES = 5;
    private static boolean pd;

    public static Context mcontext;

    public static String SystemVerion = "";
    public static String getVerName  = "";
    public static Activity mactivity;
    public static FirebaseAnalytics mFirebaseAnalytics ;
    public static void FBInitRewardedVideo() {

    }

    public static void FBInitnterstitial() {

    }



    static void tiaoyongPlayingVideo() {
        // queueEvent hands the Runnable to the Cocos2d-x GL thread, so whatever is placed in run()
        // executes there and not on the calling thread.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    static void tiaoyongWatch() {
    }

    static void tiaoyongNoWatch() {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideBanner() {
    }

    public static void showBanner(boolean showh) {
    }

    public static void showBanner() {

    }

    public static void initMobileAds() {
    }

    public static void initnterstitial() {

    }

    static void initRewardedVideo() {

    }


    public static String getSystemVerion() {
        return SystemVerion;
    }

    public static String getVerName() {
        return getVerName;
    }



    public static void onDestroy() {
    }

    private static int videoCode;

    public static void showRewardedVideo(int code) {
    }

    static boolean RV_AD = false;

    /**
     * RV_AD is cleared before it is read, so this returns false on every call and leaves the field
     * false afterwards.
     */
    public static boolean isRewardedVideo() {
        RV_AD =false;
        return RV_AD;
    }


    public static void showInterstitial() {

    }

    /**
     * State 1 sends "1" and state 2 sends "2". Any other value, such as 0 or 3, sends the empty
     * string.
     */
    public static void PaidDesire(int state) {
        String s="";
        if (state ==1)
        {
            s="1";
        }else if(state ==2)
        {
            s="2";
        }
        // Writes the same "Paying_users" property that PayingUsers writes, so whichever of the two
        // runs last sets the value.
        mFirebaseAnalytics.setUserProperty("Paying_users",s);
    }

    public static void PayingUsers(int state) {
        String s="";
        if (state ==1)
        {
            s="1";
        }else if(state ==2)
        {
            s="2";
        }else if(state ==3)
        {
            s="3";
        }
        mFirebaseAnalytics.setUserProperty("Paying_users",s);
    }

    /**
     * States 1 to 4 map onto "1" to "4". A value such as 5 or -1 falls through and writes an empty
     * User_progress.
     */
    public static void UserProgress(int state) {
        String s="";
        if (state ==1)
        {
            s="1";
        }else if(state ==2)
        {
            s="2";
        }else if(state ==3)
        {
            s="3";
        }else if(state ==4)
        {
            s="4";
        }
        mFirebaseAnalytics.setUserProperty("User_progress",s);
    }

}
