/*
 * Checks that FaceBookEvent.FBEvent, in its three forms, produces Facebook app events. It turns on
 * the SDK's app-event logging and then reads the "Created app event" messages from the log.
 */
package com.ixrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvatix.starskiller.official.AppActivity;
import com.belvatix.starskiller.official.Logs;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceBookEventTest {

    @Test
    public void eventsReachFacebooksLogger() {
        // Debug mode and the APP_EVENTS behaviour must be set before the activity initialises the
        // SDK, or no event messages are logged.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Robolectric.setupActivity(AppActivity.class);
        FaceBookEvent.FBEvent("open");
        FaceBookEvent.FBEvent("level_done", "level", "3");
        FaceBookEvent.FBEvent("coins", "amount", 50);
        List<String> created = new ArrayList<>();
        // Other app-event messages share the tag, so only the creation lines are counted.
        for (String message : Logs.of("FacebookSDK.AppEvents")) {
            if (message.startsWith("Created app event")) {
                created.add(message);
            }
        }
        assertEquals(3, created.size());
        assertTrue(created.get(0).contains("\"_eventName\":\"open\""));
        assertTrue(created.get(1).contains("\"_eventName\":\"level_done\"") && created.get(1).contains("\"level\":\"3\""));
        // The number 50 shows up as the string "50" in the event's JSON.
        assertTrue(created.get(2).contains("\"_eventName\":\"coins\"") && created.get(2).contains("\"amount\":\"50\""));
    }
}
