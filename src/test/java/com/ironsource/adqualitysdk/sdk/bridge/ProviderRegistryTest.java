/*
 * Follows one provider through ProviderRegistry. The registry is ready while nothing is pending,
 * and tasks for a known key leave listeners that fire only when that provider changes, while tasks
 * for an unknown key never call back. A CallbackTask on "k" hands out the holder and makes it
 * pending until setValue, and ClearTask then empties the map and sets the field to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderRegistryTest {

    @Test
    public void tasksReachTheKeyedProviderAndReadinessFollowsPending() {
        ProviderRegistry registry = new ProviderRegistry();
        assertTrue(registry.isReady());
        registry.createProvider("k");
        registry.createProvider("other");
        List<String> seen = new ArrayList<>();
        new ResultTask(registry, "k", (key, value) -> seen.add(key + "=" + value)).run();
        new StateUpdateTask(registry, "k", (key, pending) -> seen.add(key + ":" + pending)).run();
        new ResultTask(registry, "none", (key, value) -> fail()).run();
        new CallbackTask(registry, "none", (key, provider) -> fail(), true).run();
        ProviderHolder[] asked = new ProviderHolder[1];
        new CallbackTask(registry, "k", (key, provider) -> asked[0] = provider, false).run();

        assertFalse(registry.isReady());
        asked[0].setValue("v");
        assertTrue(registry.isReady());
        assertEquals("v", registry.getProviderValue("k"));
        // The order follows events, not task order: the CallbackTask's hand-out reports pending
        // true, then setValue reports the value and then pending false.
        assertEquals(Arrays.asList("k:true", "k=v", "k:false"), seen);

        // Kept aside because ClearTask nulls the field, so emptiness can only be checked on the
        // map itself.
        Map<String, ProviderHolder> providers = registry.providers;
        new ClearTask(registry).run();
        assertTrue(providers.isEmpty());
        assertNull(registry.providers);
    }
}
