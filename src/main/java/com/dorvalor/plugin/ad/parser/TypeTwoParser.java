package com.dorvalor.plugin.ad.parser;

import com.dorvalor.plugin.ad.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdMob (TopOn network 2): the unit id alone; a missing key throws, and AdDispatcher reports a
 * null result.
 */
public class TypeTwoParser {
    public static AdResult parse(JSONObject json, String options) throws JSONException {
        return new AdResult(null, null, json.getString("unit_id"), options);
    }
}
