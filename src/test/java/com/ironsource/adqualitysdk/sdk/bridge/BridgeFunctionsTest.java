/*
 * Drives the static BridgeFunctions helpers against a FakeScriptBridge. The getters must return
 * exactly what the bridge reports, and sendEvent must pass a name and data pair through.
 * registerCallback must hook a named script function as the bridge's result callback. invokeBridge
 * must hand a method name and the remaining arguments to the invoker installed on the SdkCore
 * singleton.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeFunctionsTest {

    @Test
    public void functionsAnswerFromAndPassOnToTheBridge() throws Exception {
        FakeScriptBridge bridge = new FakeScriptBridge();
        bridge.activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("sid", BridgeFunctions.getSessionId(bridge));
        assertEquals("token", BridgeFunctions.getSessionToken(bridge));
        assertSame(bridge.activity, BridgeFunctions.getActivity(bridge));
        assertSame(RuntimeEnvironment.getApplication(), BridgeFunctions.getContext(bridge));
        assertSame(bridge.data, BridgeFunctions.getJsonData(bridge));
        assertEquals(42L, BridgeFunctions.getTimestamp(bridge));

        JSONObject data = new JSONObject().put("k", 1);
        BridgeFunctions.sendEvent(bridge, Arrays.asList("shown", data));
        assertEquals(Arrays.asList("shown", data), bridge.events);

        BridgeFunctions functions = new BridgeFunctions();
        // An unknown function name leaves the bridge's callback unset instead of registering
        // something that calls nothing.
        functions.registerCallback(bridge, Arrays.asList("missing"), null);
        assertNull(bridge.callback);
        JSONObject answer = new JSONObject();
        FakeScriptBridge.Fn fn = new FakeScriptBridge.Fn(answer);
        bridge.functions.put("onResult", fn);
        functions.registerCallback(bridge, Arrays.asList("onResult"), null);
        // The registered callback calls the script function with its two arguments and returns the
        // value from that function's Result, the same object given to Fn.
        assertSame(answer, bridge.callback.onResult("id1", data));
        assertEquals(Arrays.asList("id1", data), fn.calls.get(0));

        List<Object> invoked = new ArrayList<>();
        SdkCore.getInstance().setBridgeInvoker((method, params) -> { invoked.add(method); invoked.add(params); });
        functions.invokeBridge(Arrays.asList("load", 1, "b"));
        // The invoker is cleared before the assertions, so the SdkCore singleton does not keep
        // this lambda for later tests even if an assertion fails.
        SdkCore.getInstance().setBridgeInvoker(null);
        // The first list element becomes the method and the rest, here 1 and "b", arrive together
        // as one params list.
        assertEquals(Arrays.asList("load", Arrays.asList(1, "b")), invoked);
    }
}
