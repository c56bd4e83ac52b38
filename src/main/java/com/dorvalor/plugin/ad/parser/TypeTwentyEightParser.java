package com.dorvalor.plugin.ad.parser;

import com.dorvalor.plugin.ad.model.AdConfig;
import com.dorvalor.plugin.ad.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kuaishou (TopOn network 28): a missing key throws, and AdDispatcher reports a null result.
 */
public class TypeTwentyEightParser {
    public static AdResult parse(JSONObject json, AdConfig config, String options) throws JSONException {
        return new AdResult(json.getString("app_id"), null, json.getString("position_id"), options);
    }
}
