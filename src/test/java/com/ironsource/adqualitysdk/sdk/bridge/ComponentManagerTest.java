/*
 * Checks ComponentManager's token handling and teardown through a Manager whose abstract members
 * do nothing. The BridgeConfig proxy captures the TokenCallback passed as the third argument of
 * the call the manager makes on it, so the test can feed tokens later. Each Plugin proxy logs
 * every method it receives, prefixed with its own name, so the order of start, pause and stop
 * calls can be compared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    /**
     * Builds a dynamic proxy that implements only the given interface and routes every call to the
     * handler; the unchecked cast holds because the proxy implements that type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static final class Manager extends ComponentManager {
        Manager(BridgeConfig config) {
            super(RuntimeEnvironment.getApplication(), config);
        }

        @Override public void loadData(String componentsVersion, List<Object> values) { }
        @Override public String getVersion() { return null; }
        @Override public String getSdkVersion() { return null; }
        @Override public String getAdapterVersion() { return null; }
        @Override public String getName() { return null; }
        @Override public String getPackageName() { return null; }
        @Override public String getClassName() { return null; }
        @Override public void initialize() { }
        @Override public String getDescription() { return null; }
    }

    @Test
    public void tokenStartsComponentsAndDestroyStopsThem() {
        List<String> log = new ArrayList<>();
        TokenCallback[] callback = new TokenCallback[1];
        Manager manager = new Manager(proxy(BridgeConfig.class, (p, method, args) -> {
            callback[0] = (TokenCallback) args[2];
            return "";
        }));
        for (String name : new String[]{"a", "b"}) {
            // Each lambda captures its loop name, so the two plugins log as a.method and b.method
            // in the order they were added.
            manager.addComponent(proxy(Plugin.class, (p, method, args) -> log.add(name + "." + method.getName())));
        }

        // onLoaded stores its first argument as the token but starts no component; starting waits
        // for the token callback.
        manager.onLoaded("first", "1", "2");
        assertEquals("first", manager.getToken());
        assertTrue(log.isEmpty());
        callback[0].onTokenReceived("second");
        // The empty token still starts every component again but does not replace the stored
        // token, as the next two assertions show.
        callback[0].onTokenReceived("");
        assertEquals("second", manager.getToken());
        assertEquals(Arrays.asList("a.start", "b.start", "a.start", "b.start"), log);

        log.clear();
        manager.destroy();
        assertEquals(Arrays.asList("a.pause", "a.stop", "b.pause", "b.stop"), log);
        // destroy pauses and then stops each component at once, in insertion order. Removing them
        // from the list is posted to the main looper, so the list still holds both until the
        // looper idles.
        assertEquals(2, manager.getComponents().size());
        ShadowLooper.idleMainLooper();
        assertTrue(manager.getComponents().isEmpty());
    }
}
