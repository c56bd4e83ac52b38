/*
 * Exercises PluginClass's static entry points against a started AppActivity. The covered areas are
 * restoring the remove-ads purchase, the purchase flow, the store listing, Umeng forwarding, the
 * network check, the language check, config values, the clipboard and the mail chooser. Purchase
 * state lives in BillingManager's private purchases list, which each test clears through
 * reflection and fills as needed. Results are checked from the log, from the activities that were
 * started, or through static mocks.
 */
package com.ixrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.billingclient.api.Purchase;
import com.belvatix.starskiller.official.AppActivity;
import com.belvatix.starskiller.official.Logs;
import com.billing.play.helper.BillingManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PluginClassTest {
    /**
     * The remove-ads product id; Reduction acts only on a purchase with this id.
     */
    private static final String REMOVE_ADS = "toyland.journey.removead3.99";
    private AppActivity activity;
    /**
     * The same list object that BillingManager holds, so adding or removing here changes what
     * PluginClass sees.
     */
    private List<Purchase> held;

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        activity = Robolectric.setupActivity(AppActivity.class);
        // The billing stand-in holds no purchase; only test code adds one.
        Field purchases = BillingManager.class.getDeclaredField("purchases");
        purchases.setAccessible(true);
        // BillingManager is a singleton, so the list would carry purchases between tests if it
        // were not cleared.
        held = (List<Purchase>) purchases.get(BillingManager.getInstance());
        held.clear();
    }

    @Test
    public void reductionConsumesTheRemoveAdsPurchaseAndTellsTheGame() {
        // The purchase is consumed, so the list empties, and the game gets a paySucc call with the
        // product id.
        held.add(new Purchase(REMOVE_ADS));
        PluginClass.Reduction();
        assertEquals(Arrays.asList("evalString paySucc(\"" + REMOVE_ADS + "\")"), Logs.game());
        assertTrue(held.isEmpty());
    }

    @Test
    public void reductionIgnoresOtherPurchasesAndAnEmptyHistory() {
        // Both calls here send nothing to the game. The first has no history; the second finds
        // only a coins purchase, which stays in the list.
        PluginClass.Reduction();
        held.add(new Purchase("toyland.journey.coins"));
        PluginClass.Reduction();
        assertTrue(Logs.game().isEmpty());
        assertEquals(1, held.size());
    }

    @Test
    public void purchaseFlowReachesBillingAndBuysNothing() {
        PluginClass.callLaunchPurchaseFlow(REMOVE_ADS);
        // Only BillingManager's log line shows that the request arrived; the scripts get nothing.
        assertEquals(Arrays.asList("launchPurchaseFlow " + REMOVE_ADS + ": no store here, nothing is bought"),
                Logs.of("BillingManager"));
        assertTrue(Logs.game().isEmpty());
    }

    @Test
    public void viewInMarketOpensTheStoreListing() {
        PluginClass.callViewInMarket();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market URI is built from the app's own package name.
        assertEquals("market://details?id=com.belvatix.starskiller.official", intent.getDataString());
    }

    @Test
    public void umengCallsReachUmengWithTheirValues() {
        // mockStatic records the static calls on both Umeng classes instead of running them, until
        // the try block closes.
        try (MockedStatic<UMGameAgent> umeng = mockStatic(UMGameAgent.class);
             MockedStatic<MobclickAgent> events = mockStatic(MobclickAgent.class)) {
            PluginClass.UMEvent("open");
            PluginClass.UMEvent2("open", "menu");
            PluginClass.UMStartLevel("3");
            PluginClass.UMFinishLevel("3");
            PluginClass.UMFailLevel("4");
            // Traced: the one-currency pay call gains a trailing 1 on its way to Umeng; the second
            // pay form and both bonus forms also gain it.
            PluginClass.UMPay(6f, 0.99f);
            PluginClass.UMPay2(6f, "gems", 2, 0.99f);
            PluginClass.UMBuy("hammer", 2, 30f);
            PluginClass.UMUse("hammer", 1, 30f);
            PluginClass.UMBonus(5f);
            PluginClass.UMBonus2("coins", 100, 2f);
            PluginClass.UMExchange(6f, "CNY", 600f, 3, "order7");
            PluginClass.UMSetPlayerLevel(12);
            // payMoney forwards all three values to the three-argument UMGameAgent.pay.
            PluginClass.payMoney(6f, 1, 2);
            // The value, int or String, reaches Umeng as a string in a map, next to a "__ct__"
            // entry of "1".
            PluginClass.UmentEvent("win", "level", 42);
            PluginClass.UmentEvent("win", "mode", "hard");
            events.verify(() -> MobclickAgent.onEvent(activity, "open"));
            events.verify(() -> MobclickAgent.onEvent(activity, "open", "menu"));
            umeng.verify(() -> UMGameAgent.startLevel("3"));
            umeng.verify(() -> UMGameAgent.finishLevel("3"));
            umeng.verify(() -> UMGameAgent.failLevel("4"));
            umeng.verify(() -> UMGameAgent.pay(6f, 0.99f, 1));
            umeng.verify(() -> UMGameAgent.pay(6f, "gems", 2, 0.99f, 1));
            umeng.verify(() -> UMGameAgent.buy("hammer", 2, 30f));
            umeng.verify(() -> UMGameAgent.use("hammer", 1, 30f));
            umeng.verify(() -> UMGameAgent.bonus(5f, 1));
            umeng.verify(() -> UMGameAgent.bonus("coins", 100, 2f, 1));
            umeng.verify(() -> UMGameAgent.exchange(6f, "CNY", 600f, 1, "order7"));
            umeng.verify(() -> UMGameAgent.setPlayerLevel(12));
            umeng.verify(() -> UMGameAgent.pay(6f, 1, 2));
            Map<String, String> level = new HashMap<>();
            level.put("level", "42");
            level.put("__ct__", "1");
            events.verify(() -> MobclickAgent.onEvent(activity, "win", level));
            Map<String, String> mode = new HashMap<>();
            mode.put("mode", "hard");
            mode.put("__ct__", "1");
            events.verify(() -> MobclickAgent.onEvent(activity, "win", mode));
        }
    }

    @Test
    public void networkIsAvailableOnlyWhileConnected() {
        // Robolectric starts with a connected network, so this is true until every NetworkInfo is
        // marked disconnected.
        assertTrue(PluginClass.isNetworkAvailable());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertFalse(PluginClass.isNetworkAvailable());
    }

    @Test
    public void chineseLanguageIsFalseForEnglish() {
        // The default Robolectric locale is English.
        assertFalse(PluginClass.ChineseLanguage());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLanguageIsTrueForChinese() {
        assertTrue(PluginClass.ChineseLanguage());
    }

    @Test
    public void settingsAndConfigValues() {
        // Known keys return their configured numbers; any other key returns 0.
        assertEquals(1, PluginClass.getConfinValue("vipOpen"));
        assertEquals(6, PluginClass.getConfinValue("vipOpenLevel"));
        assertEquals(0, PluginClass.getConfinValue("other"));
        assertEquals(5, PluginClass.getBeginRateLevel());
        assertEquals(288, PluginClass.getShareRewardDailyLimit());
    }

    @Test
    public void copyToClipboardHoldsTheText() {
        PluginClass.copyToClipboard("invite 1234");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text should be the first item of the primary clip.
        assertEquals("invite 1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sendEmailOffersAMailChooser() {
        // The mail intent goes out wrapped in a chooser, so it is read from the chooser's
        // EXTRA_INTENT.
        PluginClass.sendEmail("Bug", "Level 3 froze");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The recipient is fixed inside PluginClass; only the subject and body come from the
        // caller.
        assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Level 3 froze", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
