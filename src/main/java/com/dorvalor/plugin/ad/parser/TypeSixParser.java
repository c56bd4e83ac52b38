package com.dorvalor.plugin.ad.parser;

import com.dorvalor.plugin.ad.model.AdConfig;
import com.dorvalor.plugin.ad.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mintegral (TopOn network 6): a missing key throws, and AdDispatcher reports a null result.
 */
public class TypeSixParser {
    public static AdResult parse(JSONObject json, AdConfig config, String options) throws JSONException {
        return new AdResult(json.getString("appid"), json.getString("appkey"), json.getString("unitid"), options);
    }
}
