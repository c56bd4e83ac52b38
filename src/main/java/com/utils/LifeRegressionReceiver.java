/*
 * Decides, when a broadcast arrives, whether the player's lives have refilled, and if so posts a
 * "Life is Full" notification that opens AppActivity. checkLifeFull reads the game's values from
 * the Cocos2dxPrefsFile preferences. It allows a push only between 06:00 and 21:59 local time,
 * only when the game is not being played, and only after a back-off that doubles with each push,
 * and never during an infinite-life period. It then projects lives regained at one per 1800
 * seconds. A true result also records the push time and count, which widens the next back-off. It
 * uses notification id 1 and channel "1", the same as PollingService, so either one's notification
 * replaces the other's.
 */
package com.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belvatix.starskiller.official.AppActivity;
import com.belvatix.starskiller.official.R;

import java.util.Calendar;

public class LifeRegressionReceiver extends BroadcastReceiver {
    /**
     * Shared with PollingService, so a new notify call under this id replaces whichever
     * notification is showing.
     */
    public static int NOTIFICATION_ID = 1; //通知id
    /**
     * The life cap against which the stored heart count plus projected regeneration is compared.
     */
    public static int MAX_LIFE = 6;

    public String deCode(String code) {
        return code;

    }

    public boolean checkLifeFull(SharedPreferences sharedPreferencesSingle) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Hours 6 through 21 pass; for example, at 22:30 the hour is 22 and the method returns
        // false.
        if (hour >= 6 && hour < 22) {

        } else {
            //不在则退出
            return false;
        }
        //判断游戏进程
        boolean isPlayingGame = sharedPreferencesSingle.getBoolean("ISPLAINGGAME", true);
        // The key defaults to true, so nothing is pushed until the game has stored false under it.
        if (isPlayingGame) {
            System.out.println("checkLifeFull is playing game");
            return false;
        }


        // Converted to seconds because the stored timestamps and durations compared below are in
        // seconds.
        long currentTime = System.currentTimeMillis() / 1000;
        int lastTime;
        long lastPushTime;
        int afterTime = 0;
        int heartCount = 0;
        int addLifeTimes = 0;
        int pushTimes = 0;
        try {
            lastTime = sharedPreferencesSingle.getInt("LAST_LIFE_ADD_TIME", 0);
            heartCount = sharedPreferencesSingle.getInt("UserHeart", 0);
            // Stored as a string; a non-numeric value throws NumberFormatException, which is
            // caught below and gives false.
            lastPushTime = Long.valueOf(sharedPreferencesSingle.getString("LASTPUSHTIME",
                    "0"));
            pushTimes = sharedPreferencesSingle.getInt("PUSHMUCHTIMES", 0);
            int hourCount = 0;
            if (pushTimes != 0) {
                // The wait in hours is 2^(pushTimes-1): 0 pushes give no wait, 1 gives 1 hour, and
                // 3 give 4 hours, so 14400 seconds must pass since the last push.
                hourCount = (int) Math.pow(2.0, pushTimes - 1);
            }
            //大于一次 则开始有时间限制
            if ((currentTime - lastPushTime) < hourCount * 3600) {
                return false;
            }

            long _lastBuyFullLifeTime = sharedPreferencesSingle.getInt("LastBuyFullLifeTime", 0);
            // A duration in seconds, measured from LastBuyFullLifeTime; while less than that has
            // elapsed, no push is made.
            int _totalInfiniteLife = sharedPreferencesSingle.getInt("TotalInfiniteLife", 0);
            //判断是否在无限体力期间
            if (currentTime - _lastBuyFullLifeTime < _totalInfiniteLife) {
                return false;
            }

            SharedPreferences.Editor editor = sharedPreferencesSingle.edit();


            if (heartCount < MAX_LIFE) {
                // One life per 1800 seconds since LAST_LIFE_ADD_TIME; for example, 4 hearts and
                // 3700 seconds elapsed give 2 more, reaching 6, so the method returns true.
                afterTime = (int) ((currentTime - lastTime) / 1800);
                //判断当前体力+加载后的体力
                addLifeTimes = heartCount + afterTime;
                if (addLifeTimes >= MAX_LIFE) {
                    // The push is counted and timed before returning true, so the next call waits
                    // twice as long.
                    pushTimes += 1;
                    editor.putString("LASTPUSHTIME", Long.toString(currentTime));
                    editor.putInt("PUSHMUCHTIMES", pushTimes);
                    // commit writes synchronously, so the new count is already stored when the
                    // next broadcast reads it.
                    editor.commit();
                    return true;
                } else {
                    return false;
                }
            } else {
                // Already at or above the cap, so the push is recorded without any projection.
                pushTimes += 1;
                editor.putString("LASTPUSHTIME", Long.toString(currentTime));
                editor.putInt("PUSHMUCHTIMES", pushTimes);
                editor.commit();
                return true;
            }

        } catch (Exception e) {
            // Any failure while reading or computing reports no refill, and nothing is committed.
            e.printStackTrace();
            return false;
        }


    }

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("LifeRegressionReceiver onReceive");


        // The same preferences file the game writes its state to; checkLifeFull reads and updates
        // it.
        SharedPreferences sharedPreferencesSingle = context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);

        //判断体力是否已回满
        boolean isAdd = checkLifeFull(sharedPreferencesSingle);

        //通知栏点击后，执行该动作
        if (isAdd) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8.0 a notification needs an existing channel; "1" is PollingService's too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }

            PendingIntent pendingIntent;
            Notification notification;
            // Below JELLY_BEAN, control reaches the final else and returns without posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Tapping the notification opens AppActivity, using request code 0 and no flags.
                pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), 0);
                // Posts to channel "1", which is created above on Android 8.0 and later.
                notification = new NotificationCompat.Builder(context, "1")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker("Candy Cat: Life is Full")
                        .setContentTitle("Life is Full")
                        .setContentText("come back to play")
                        .setContentIntent(pendingIntent)
                        .build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), 0);
                notification = new NotificationCompat.Builder(context, "1")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker("Candy Cat: Life is Full")
                        .setContentTitle("Life is Full")
                        .setContentText("come back to play")
                        .setContentIntent(pendingIntent)
                        .build();
            } else {
                return;
            }

//                把Notification传递给NotificationManager
            notification.flags |= Notification.FLAG_AUTO_CANCEL;  //点击之后自动清除通知
            notification.defaults |= Notification.DEFAULT_SOUND;  //提示铃声
            // Uses the shared id, so it replaces any earlier notification from this receiver or
            // PollingService.
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
