package com.dorvalor.plugin.source;

import com.dorvalor.plugin.ad.model.AdConfig;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad configs received, keyed by TopOn network type ("2", "6", ...).
 */
public class AdSource {
    private final ConcurrentHashMap<String, AdConfig> configs = new ConcurrentHashMap<String, AdConfig>();

    public ConcurrentHashMap<String, AdConfig> getConfigs() {
        return configs;
    }
}
