/*
 * Starts AppActivity under Robolectric and checks what onCreate leaves behind: the plugin helper
 * bound to this activity, the WeChat API handle copied from WeChat, the OS release and version
 * name stored in fireBase, and exactly two scheduled alarms.
 */
package com.belvatix.starskiller.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import com.ixrotra.PluginClass;
import com.utils.WeChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsUpThePluginsAndAlarms() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        assertSame(activity, PluginClass.getPluginClass().getMainActivity());
        assertSame(WeChat.api, AppActivity.mWeixinAPI);
        assertNotNull(AppActivity.mWeixinAPI);
        assertEquals(Build.VERSION.RELEASE, fireBase.getSystemVerion());
        // The version name comes from the test build's package info.
        assertEquals("1.0", fireBase.getVerName());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // One alarm per setAlarm call: the half-hour one and the daily one.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }
}
