// Stand-in for the game analytics SDK that PluginClass reports to (no analytics server here): each
// call is written to Android's log with its values.
package com.analytics.game.stats;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class UmentStatsSession {
    private static final String TAG = "UmentStatsSession";

    private static void record(String call, Object... values) {
        Log.i(TAG, call + " " + Arrays.toString(values));
    }

    public static void logEvent(Context context, String eventId) {
        record("logEvent", eventId);
    }

    public static void logEvent(Context context, String eventId, String label) {
        record("logEvent", eventId, label);
    }

    public static void logEvent(Context context, String eventId, Map<String, String> values) {
        record("logEvent", eventId, values);
    }

    public static void logStartLevel(String level) {
        record("logStartLevel", level);
    }

    public static void logFinishLevel(String level) {
        record("logFinishLevel", level);
    }

    public static void logFailLevel(String level) {
        record("logFailLevel", level);
    }

    public static void logPay(float money, float coin, int source) {
        record("logPay", money, coin, source);
    }

    public static void logPay(float money, String item, int number, float price, int source) {
        record("logPay", money, item, number, price, source);
    }

    public static void logBuy(String item, int number, float price) {
        record("logBuy", item, number, price);
    }

    public static void logUse(String item, int number, float price) {
        record("logUse", item, number, price);
    }

    public static void logBonus(float coin, int trigger) {
        record("logBonus", coin, trigger);
    }

    public static void logBonus(String item, int number, float price, int trigger) {
        record("logBonus", item, number, price, trigger);
    }

    public static void logExchange(float amount, String currencyType, float virtualAmount, int channel, String orderId) {
        record("logExchange", amount, currencyType, virtualAmount, channel, orderId);
    }

    public static void setPlayerLevel(int level) {
        record("setPlayerLevel", level);
    }

    public static void payMoney(float money, int coinType, int type) {
        record("payMoney", money, coinType, type);
    }
}
