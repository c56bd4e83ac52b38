/*
 * Checks AdDispatcher.load for each TopOn network type it knows and for broken input. The load
 * helper can store a config under a type and then waits for the callback. The result must carry
 * that network's ids plus the "banner" options. A missing source, a missing or unparsable config,
 * an unknown type or a missing key must each give a null result.
 */
package com.dorvalor.plugin.ad.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvalor.plugin.ad.model.AdConfig;
import com.dorvalor.plugin.ad.model.AdResult;
import com.dorvalor.plugin.source.AdSource;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {
    private final AdSource source = new AdSource();

    /**
     * A null content stores nothing, so the type has no config. The callback may come on another
     * thread, so get waits up to 5 seconds and throws TimeoutException if the callback never
     * comes, rather than hanging.
     */
    private AdResult load(AdSource source, String type, String content) throws Exception {
        if (content != null) {
            AdConfig config = new AdConfig();
            config.content = content;
            source.getConfigs().put(type, config);
        }
        CompletableFuture<AdResult> result = new CompletableFuture<>();
        AdDispatcher.load(source, type, "banner", result::complete);
        return result.get(5, TimeUnit.SECONDS);
    }

    private void assertIds(AdResult result, String appId, String appKey, String unitId) {
        assertEquals(Arrays.asList(appId, appKey, unitId, "banner"),
                Arrays.asList(result.appId, result.appKey, result.unitId, result.options));
    }

    @Test
    public void eachNetworkTypeGivesItsIds() throws Exception {
        // Type 2 carries only a unit id, so appId and appKey stay null.
        assertIds(load(source, "2", "{\"unit_id\":\"u2\"}"), null, null, "u2");
        assertIds(load(source, "6", "{\"appid\":\"a6\",\"appkey\":\"k6\",\"unitid\":\"u6\"}"), "a6", "k6", "u6");
        assertIds(load(source, "8", "{\"app_id\":\"a8\",\"unit_id\":\"u8\"}"), "a8", null, "u8");
        assertIds(load(source, "15", "{\"app_id\":\"a15\",\"slot_id\":\"s15\"}"), "a15", null, "s15");
        assertIds(load(source, "28", "{\"app_id\":\"a28\",\"position_id\":\"p28\"}"), "a28", null, "p28");
        assertIds(load(source, "29", "{\"app_id\":\"a29\",\"app_key\":\"k29\",\"placement_id\":\"p29\"}"), "a29", "k29", "p29");
    }

    @Test
    public void missingOrBadConfigsGiveNull() throws Exception {
        // With a null source, no config can be looked up at all.
        assertNull(load(null, "2", null));
        // Each test gets a new instance, so source is empty here and type 2 has no config.
        assertNull(load(source, "2", null));
        // An empty string and a truncated object, as on the next line, both fail to parse as JSON.
        assertNull(load(source, "6", ""));
        assertNull(load(source, "8", "{\"app_id\":"));
        // Valid JSON under a type with no parser also gives null.
        assertNull(load(source, "99", "{\"app_id\":\"a\",\"unit_id\":\"u\"}"));
        // The JSON is valid, but slot_id is missing, so the type-15 parser's getString throws.
        assertNull(load(source, "15", "{\"app_id\":\"a15\"}"));
    }
}
