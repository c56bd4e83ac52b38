/*
 * Checks the Firebase analytics wrappers by reading back what Robolectric's log holds for the
 * "FirebaseAnalytics" tag. Each event call should log its name and bundle. Each user-property
 * setter should write the mapped value for a known state and an empty value for any other state.
 */
package com.belvatix.starskiller.official;

import static org.junit.Assert.assertEquals;

import com.ixrotra.FireBaseAnalytics;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireBaseTest {

    @Before
    public void start() {
        // onCreate must run first because it fills fireBase.mFirebaseAnalytics, which the wrappers
        // log through.
        Robolectric.setupActivity(AppActivity.class);
    }

    @Test
    public void eventsAreLoggedWithTheirBundles() {
        FireBaseAnalytics.Event("open");
        FireBaseAnalytics.Event("shop", "item", "hammer");
        FireBaseAnalytics.Event("shop", "count", 2);
        FireBaseAnalytics.StatusLevel("3");
        FireBaseAnalytics.EndLevel("3", "120");
        FireBaseAnalytics.Use("hammer", 1, 30);
        FireBaseAnalytics.Buy("hammer", 2, 60);
        FireBaseAnalytics.payMoney("coins", 100, 4);
        // status_level is logged twice: once for the start, with id only, and once for the end,
        // with id and result.
        assertEquals(Arrays.asList("logEvent open Bundle[{}]", "logEvent shop Bundle[{item=hammer}]",
                "logEvent shop Bundle[{count=2}]", "logEvent status_level Bundle[{id=3}]",
                "logEvent status_level Bundle[{result=120, id=3}]", "logEvent Use Bundle[{eventID=hammer, num=1, price=30}]",
                "logEvent Buy Bundle[{eventID=hammer, num=2, price=60}]",
                "logEvent payMoney Bundle[{eventID=coins, source=4, coin=100}]"), Logs.of("FirebaseAnalytics"));
    }

    @Test
    public void userPropertiesMapKnownStatesAndBlankTheRest() {
        fireBase.PaidDesire(2);
        fireBase.PaidDesire(3);
        fireBase.PayingUsers(3);
        fireBase.PayingUsers(4);
        fireBase.UserProgress(4);
        fireBase.UserProgress(0);
        // Traced: PaidDesire(2) writes Paying_users=2 but PaidDesire(3) writes it empty;
        // PayingUsers(3) writes 3 and PayingUsers(4) empty; UserProgress(4) writes 4 and
        // UserProgress(0) empty. PaidDesire and PayingUsers both set the same Paying_users
        // property.
        assertEquals(Arrays.asList("setUserProperty Paying_users=2", "setUserProperty Paying_users=",
                "setUserProperty Paying_users=3", "setUserProperty Paying_users=",
                "setUserProperty User_progress=4", "setUserProperty User_progress="), Logs.of("FirebaseAnalytics"));
    }
}
