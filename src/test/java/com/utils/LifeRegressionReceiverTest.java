/*
 * Calls LifeRegressionReceiver.onReceive directly and checks when it posts the lives reminder. The
 * setup before each test sets local noon, marks the game as not playing and gives six hearts. Each
 * test then changes one condition: the hour, the playing flag, the push back-off, infinite life or
 * hearts refilling. The preferences are the same file and keys the game writes.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeRegressionReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final SharedPreferences prefs = app.getSharedPreferences("Cocos2dxPrefsFile", 0);
    /**
     * In seconds, as the receiver's stored times are compared.
     */
    private final long now = System.currentTimeMillis() / 1000;

    // The receiver reads the local hour: a time zone is chosen in which it is now that hour.
    private static void atLocalHour(int hour) {
        // The UTC hour is read before the default zone changes, so the offset does not depend on
        // an earlier call.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Traced: at 20:00 UTC and hour 12, floorMod(12-20+12, 24)-12 = -8, giving "GMT-8", where
        // it is 12:00. The offset always lies in -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(hour - utcHour + 12, 24) - 12)));
    }

    @Before
    public void fullLivesWhileAway() {
        atLocalHour(12);
        prefs.edit().putBoolean("ISPLAINGGAME", false).putInt("UserHeart", 6).commit();
    }

    private boolean posts() {
        new LifeRegressionReceiver().onReceive(app, new Intent());
        // The notification manager is cleared after each check, so one posting cannot make a later
        // check pass.
        boolean posted = shadowOf(notifications).getNotification(LifeRegressionReceiver.NOTIFICATION_ID) != null;
        notifications.cancelAll();
        return posted;
    }

    @Test
    public void fullLivesPostAReminderAndStartTheBackOff() {
        new LifeRegressionReceiver().onReceive(app, new Intent());
        Notification notification = shadowOf(notifications).getNotification(LifeRegressionReceiver.NOTIFICATION_ID);
        assertEquals("Life is Full", shadowOf(notification).getContentTitle());
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        // The first push sets the count to 1 and records its time as a seconds string.
        assertEquals(1, prefs.getInt("PUSHMUCHTIMES", 0));
        assertTrue(now - Long.parseLong(prefs.getString("LASTPUSHTIME", "0")) < 5);
    }

    @Test
    public void nothingAtNight() {
        atLocalHour(3);
        // Hours 3 and 22 post nothing, and 6 posts.
        assertFalse(posts());
        atLocalHour(22);
        assertFalse(posts());
        atLocalHour(6);
        assertTrue(posts());
    }

    @Test
    public void nothingWhileTheGameMayBePlaying() {
        // A missing flag also blocks posting, like true.
        prefs.edit().remove("ISPLAINGGAME").commit();
        assertFalse(posts());
        prefs.edit().putBoolean("ISPLAINGGAME", true).commit();
        assertFalse(posts());
    }

    @Test
    public void theWaitDoublesWithEachPush() {
        // With two pushes made, 5400 s since the last is too soon and 7300 s is enough; the push
        // then raises the count to 3.
        prefs.edit().putInt("PUSHMUCHTIMES", 2).putString("LASTPUSHTIME", Long.toString(now - 5400)).commit();
        assertFalse(posts());
        prefs.edit().putString("LASTPUSHTIME", Long.toString(now - 7300)).commit();
        assertTrue(posts());
        assertEquals(3, prefs.getInt("PUSHMUCHTIMES", 0));
    }

    @Test
    public void nothingDuringInfiniteLife() {
        // Bought 60 s ago with 3600 s of infinite life, so about 3540 s remain and nothing is
        // posted.
        prefs.edit().putInt("LastBuyFullLifeTime", (int) now - 60).putInt("TotalInfiniteLife", 3600).commit();
        assertFalse(posts());
    }

    @Test
    public void heartsRefillOneEachHalfHour() {
        // From 3 hearts, 3000 s refills one (to 4, not full) and 5400 s refills three, reaching
        // the full 6 that lets it post.
        prefs.edit().putInt("UserHeart", 3).putInt("LAST_LIFE_ADD_TIME", (int) now - 3000).commit();
        assertFalse(posts());
        prefs.edit().putInt("LAST_LIFE_ADD_TIME", (int) now - 5400).commit();
        assertTrue(posts());
    }

    @Test
    public void aNonNumericLastPushTimeGivesFalse() {
        prefs.edit().putString("LASTPUSHTIME", "soon").commit();
        // checkLifeFull returns false for a last push time that cannot be read as a number, rather
        // than throwing.
        assertFalse(new LifeRegressionReceiver().checkLifeFull(prefs));
    }
}
