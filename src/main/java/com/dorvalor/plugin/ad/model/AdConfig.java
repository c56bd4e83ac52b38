package com.dorvalor.plugin.ad.model;

/**
 * One ad network's configuration as the ad source received it.
 */
public class AdConfig {
    // The network's settings, as JSON text.
    public String content;
}
