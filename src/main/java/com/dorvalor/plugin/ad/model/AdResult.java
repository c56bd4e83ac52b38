package com.dorvalor.plugin.ad.model;

/**
 * The ids the network's ad loader needs, with the options the caller passed to AdDispatcher.load.
 */
public class AdResult {
    public final String appId;
    public final String appKey;
    public final String unitId;
    public final String options;

    public AdResult(String appId, String appKey, String unitId, String options) {
        this.appId = appId;
        this.appKey = appKey;
        this.unitId = unitId;
        this.options = options;
    }
}
