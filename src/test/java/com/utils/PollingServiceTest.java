/*
 * Calls PollingService.onReceive directly, as the daily alarm would, and checks the notification
 * it posts: its id, its title and channel "1", and that channel "1" exists.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest {

    @Test
    public void postsTheComeBackReminderOnChannelOne() {
        Application app = RuntimeEnvironment.getApplication();
        // No activity is started, so the receiver works from the application context alone.
        new PollingService().onReceive(app, new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(PollingService.NOTIFICATION_ID);
        assertEquals("1", notification.getChannelId());
        // The channel must exist as well as be named on the notification.
        assertNotNull(notifications.getNotificationChannel("1"));
        assertEquals("come back to play", shadowOf(notification).getContentTitle());
    }
}
