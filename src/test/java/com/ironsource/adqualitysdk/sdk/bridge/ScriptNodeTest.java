/*
 * Checks script nodes against a CallContext that is a plain map lookup. A StringNode's evaluate
 * gives the value stored under its name. resolve also follows a node found there, so "alias" leads
 * through StringNode("name") to "ad". An ObjectNode builds a JSONObject whose entries come out
 * resolved, so "n" holds "ad" rather than the node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptNodeTest {

    @Test
    public void nodesEvaluateAgainstTheCallContext() throws Exception {
        Map<String, Object> scope = new HashMap<>();
        scope.put("count", 3);
        scope.put("alias", new StringNode("name", null));
        scope.put("name", "ad");
        CallContext callContext = scope::get;
        FakeScriptBridge bridge = new FakeScriptBridge();

        assertEquals(3, new StringNode("count", null).evaluate(callContext, bridge).getValue());
        assertEquals("ad", new StringNode("alias", null).resolve(callContext, bridge).getValue());

        Map<String, BaseNode> entries = new HashMap<>();
        entries.put("c", new StringNode("count", null));
        entries.put("n", new StringNode("alias", null));
        JSONObject json = (JSONObject) new ObjectNode(entries, null).evaluate(callContext, bridge).getValue();
        assertEquals(2, json.length());
        assertEquals(3, json.get("c"));
        assertEquals("ad", json.get("n"));
    }
}
