/*
 * Checks JsonStore over a DataSource made from a fixed key and JSON object. Stores whose sources
 * give equal keys compare and hash as equal, and different keys do not, whatever the JSON holds.
 * report(code) logs under the tag Reporter the code, a space, and a JSON object that keeps only
 * the Constants.DEFAULT_KEY entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JsonStoreTest {

    /**
     * Both values are captured as given, so getKey and getJson return the same string and the same
     * JSONObject on every call.
     */
    private static JsonStore store(final String key, final JSONObject json) {
        return new JsonStore(new DataSource() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public JSONObject getJson() {
                return json;
            }
        });
    }

    @Test
    public void equalWhenTheSourcesKeysAreEqual() {
        assertEquals(store("a", new JSONObject()), store("a", new JSONObject()));
        assertNotEquals(store("a", new JSONObject()), store("b", new JSONObject()));
        // The set keeps one element, so hashCode agrees with equals and ignores the two distinct
        // JSON objects.
        assertEquals(1, new HashSet<>(Arrays.asList(store("a", new JSONObject()), store("a", new JSONObject()))).size());
    }

    @Test
    public void reportHandsTheJsonCodeAndDefaultKeysToReporter() throws Exception {
        store("a", new JSONObject().put(Constants.DEFAULT_KEY, "x").put("other", 1)).report(7);

        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Reporter").get(0);
        assertEquals("7 {\"" + Constants.DEFAULT_KEY + "\":\"x\"}", item.msg);
    }
}
