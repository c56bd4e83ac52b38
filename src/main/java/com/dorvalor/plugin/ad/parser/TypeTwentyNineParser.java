package com.dorvalor.plugin.ad.parser;

import com.dorvalor.plugin.ad.model.AdConfig;
import com.dorvalor.plugin.ad.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sigmob (TopOn network 29): a missing key throws, and AdDispatcher reports a null result.
 */
public class TypeTwentyNineParser {
    public static AdResult parse(JSONObject json, AdConfig config, String options) throws JSONException {
        return new AdResult(json.getString("app_id"), json.getString("app_key"), json.getString("placement_id"), options);
    }
}
