/*
 * Starts the game's single activity and wires the native plugins around it. onCreate keeps the
 * activity and its plugin helper in static fields, fills fireBase's analytics handle, OS release
 * and app version, initialises Umeng, Facebook and WeChat, and schedules two repeating broadcasts.
 * The lifecycle and activity-result callbacks are passed on to PluginClass after the Cocos2dx base
 * has run. While the activity is resumed, a shared-preferences flag is true;
 * LifeRegressionReceiver reads that flag.
 */
package com.belvatix.starskiller.official;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotra.FaceBookEvent;
import com.ixrotra.PluginClass;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.game.UMGameAgent;
import com.utils.LifeRegressionReceiver;
import com.utils.PollingService;
import com.utils.WeChat;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: sets up the plugins the game calls and the two reminder alarms.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Static handles that the other classes and the tests read; they are set only in onCreate, so
     * they are null until the first activity is created.
     */
    public static AppActivity activity;
    public static PluginClass pluginClass;
    public static IWXAPI mWeixinAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // PluginClass receives this activity; the tests expect
        // PluginClass.getPluginClass().getMainActivity() to return it afterwards.
        pluginClass = new PluginClass(this, "", "");

        fireBase.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        fireBase.SystemVerion = Build.VERSION.RELEASE;
        try {
            // If the package lookup fails, the trace is only printed and getVerName keeps its
            // earlier value.
            fireBase.getVerName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        UMGameAgent.init(this);

        FacebookSdk.sdkInitialize(getApplicationContext());
        FaceBookEvent.FBInit();

        WeChat.regToWx();
        // WeChat.api is copied only after regToWx has run; reading it first would store whatever
        // the field held before.
        mWeixinAPI = WeChat.api;

        // LifeRegressionReceiver counts one life per half hour; PollingService reminds once a day.
        setAlarm(LifeRegressionReceiver.class, AlarmManager.INTERVAL_HALF_HOUR);
        setAlarm(PollingService.class, AlarmManager.INTERVAL_DAY);
    }

    /**
     * Each receiver class gives a distinct Intent, so the two calls make two PendingIntents even
     * with request code 0. AlarmManager replaces an alarm with the same PendingIntent, so a
     * recreated activity reschedules rather than adds alarms. The first firing is one interval
     * ahead: the half-hour alarm first fires 1,800,000 ms from now.
     */
    private void setAlarm(Class<?> receiver, long interval) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, receiver), 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPlaying(true);
        pluginClass.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        setPlaying(false);
        pluginClass.onPause();
    }

    // LifeRegressionReceiver posts only while the game is not in front.
    private void setPlaying(boolean playing) {
        // commit writes synchronously, so a broadcast that arrives just after onPause already sees
        // false.
        getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("ISPLAINGGAME", playing).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pluginClass.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pluginClass.onActivityResult(requestCode, resultCode, data);
    }
}
