/*
 * Exercises ConfigManager.Loader and the config helpers around it. applyConfig posts its effects
 * on the monitor and on the config that BridgeFunctions shares to the main looper, so the tests
 * idle the looper before asserting. A local HttpServer answers at the Settings URL to show that
 * RetryTask issues a request. ConfigAccessor and ItemParser are checked against the fixed values
 * given to ConfigSource and a tagged JSON object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /**
     * A Monitor that counts start and stop calls and reports itself running between them, so
     * repeated starts show up in the count.
     */
    static final class CountingMonitor implements ConfigManager.Monitor {
        int starts, stops;
        boolean running;

        @Override public void start() { starts++; running = true; }
        @Override public void stop() { stops++; running = false; }
        @Override public boolean isRunning() { return running; }
    }

    @Test
    public void appliedConfigStartsMonitorOnceWhenEnabledAndStopsItWhenDisabled() {
        ConfigManager.Settings settings = new ConfigManager.Settings("http://127.0.0.1:1/", 0, 0);
        CountingMonitor monitor = new CountingMonitor();
        ConfigManager.Loader loader = new ConfigManager.Loader(settings, monitor, null, null);

        settings.getMonitoring().setEnabled(true);
        loader.applyConfig(new JSONObject());
        // A second apply while monitoring is enabled and the monitor already runs must not start
        // it again.
        loader.applyConfig(new JSONObject());
        ShadowLooper.idleMainLooper();
        assertEquals(1, monitor.starts);

        settings.getMonitoring().setEnabled(false);
        loader.applyConfig(new JSONObject());
        ShadowLooper.idleMainLooper();
        // Turning monitoring off and applying stops the running monitor exactly once and starts
        // nothing.
        assertEquals(1, monitor.stops);
        assertEquals(1, monitor.starts);
    }

    @Test
    public void scriptsReadTheAppliedConfig() throws Exception {
        JSONObject config = new JSONObject().put("n", 1);
        new ConfigManager.Loader(new ConfigManager.Settings("http://127.0.0.1:1/", 0, 0),
                new CountingMonitor(), null, null).applyConfig(config);
        ShadowLooper.idleMainLooper();
        // The applied JSONObject instance itself, not an equal copy, is what getConfigJson hands
        // to scripts once the posted apply has run.
        assertSame(config, BridgeFunctions.getConfigJson());
    }

    @Test
    public void retryTaskFetchesTheConfigAgainFromTheSettingsAddress() throws Exception {
        CountDownLatch requested = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            // The server answers 500 with no body; only the arrival of a request is checked, not
            // how the loader treats the failure.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            requested.countDown();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
            ConfigManager.Loader loader = new ConfigManager.Loader(
                    new ConfigManager.Settings(url, 0, 0), new CountingMonitor(), null, null);
            new RetryTask(new ConfigResponseHandler(loader, RuntimeEnvironment.getApplication(), null)).run();
            // Whichever thread sends the request, the latch waits up to ten seconds for the server
            // to see it.
            assertTrue(requested.await(10, TimeUnit.SECONDS));
        } finally {
            // Stopping with no delay frees the ephemeral port even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void accessorCountsAndListsComeFromItsSectionDefaults() {
        ConfigAccessor accessor = new ConfigAccessor(new ConfigSource(new JSONObject(), 3,
                Arrays.asList("k"), Arrays.asList("a", "b"), 7));
        assertEquals(3, accessor.getSize());
        assertEquals(Arrays.asList("k"), accessor.getKeys());
        assertEquals(Arrays.asList("a", "b"), accessor.getItems());
        assertEquals(7, accessor.getTotal());
    }

    @Test
    public void itemParserBuildsAnEntryFromTheTaggedObject() throws Exception {
        JSONObject tagged = new JSONObject().put("n", 1);
        // parse reads the object stored under the key "t" and keeps that same instance as the
        // entry's json.
        Object entry = new ItemParser().parse(new JSONObject().put("t", tagged), "t");
        assertSame(tagged, ((ConfigEntry) entry).json);
    }
}
