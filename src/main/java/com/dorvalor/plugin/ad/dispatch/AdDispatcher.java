/*
 * Looks up one ad configuration by type from an AdSource, parses its JSON content with the parser
 * for that type, and reports the result through a callback. The work runs as a task on the
 * executor from ExecutorHolder, so the callback normally fires on that executor's thread rather
 * than the caller's. A missing config map, missing or empty content, an unknown type or any thrown
 * error all end with the callback receiving null. Each parser gets the JSON object, the config
 * entry and the caller's options string, except type "2", which gets no config.
 */
package com.dorvalor.plugin.ad.dispatch;

import android.text.TextUtils;

import com.dorvalor.plugin.ad.dispatch.executor.ExecutorHolder;
import com.dorvalor.plugin.ad.model.AdConfig;
import com.dorvalor.plugin.ad.model.AdResult;
import com.dorvalor.plugin.ad.parser.TypeEightParser;
import com.dorvalor.plugin.ad.parser.TypeFifteenParser;
import com.dorvalor.plugin.ad.parser.TypeSixParser;
import com.dorvalor.plugin.ad.parser.TypeTwentyEightParser;
import com.dorvalor.plugin.ad.parser.TypeTwentyNineParser;
import com.dorvalor.plugin.ad.parser.TypeTwoParser;
import com.dorvalor.plugin.source.AdSource;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AdDispatcher {
    public static final String TAG = "a";

    /**
     * 解析配置
     */
    public static void load(final AdSource source, final String type, final String options, final ResultCallback callback) {

        // With no source a given callback is invoked straight away on the calling thread, before
        // anything is queued.
        if (source == null) {
            if(callback!=null){
                callback.onResult(null);
            }
            return;
        }

        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                AdResult result = null;
                try {
                    // The map is read when the task runs, not when load is called, so it reflects
                    // whatever the source holds at that moment.
                    ConcurrentHashMap<String, AdConfig> map = source.getConfigs();
                    if (map == null) {
                        if(callback!=null){
                            callback.onResult(null);
                        }
                        return;
                    }
                    // ConcurrentHashMap rejects a null key by throwing NullPointerException, so a
                    // null type ends in the catch below and the callback receives null.
                    AdConfig adConfig = map.get(type);
                    // Mapping a missing entry to "" lets the single isEmpty check below cover both
                    // an absent config and one with empty content.
                    String value = adConfig != null ? adConfig.content : "";
                    if (TextUtils.isEmpty(value)) {
                        if(callback!=null){
                            callback.onResult(null);
                        }
                        return;
                    }
                    // Malformed content throws JSONException here, which the catch swallows, so
                    // the callback receives null.
                    JSONObject jsonObject = new JSONObject(value);

                    // A type without a case leaves result null, which is then passed to the
                    // callback.
                    switch (type) {
                        case "15":
                            result = TypeFifteenParser.parse(jsonObject, adConfig, options);
                            break;
                        case "6":
                            result = TypeSixParser.parse(jsonObject, adConfig, options);
                            break;
                        case "8":
                            result = TypeEightParser.parse(jsonObject, adConfig, options);
                            break;
                        case "28":
                            result = TypeTwentyEightParser.parse(jsonObject, adConfig, options);
                            break;
                        case "29":
                            result = TypeTwentyNineParser.parse(jsonObject, adConfig, options);
                            break;
                        case "2":
                            // Unlike the other types, this parser is given only the JSON and
                            // options, not the config entry.
                            result = TypeTwoParser.parse(jsonObject, options);
                            break;
                    }
                } catch (Throwable ignored) {
                }
                // Reached after a successful parse, an unknown type or a swallowed error, so
                // result may be null.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Receives either a parsed AdResult or null.
     */
    public interface ResultCallback {
        void onResult(AdResult result);
    }
}
