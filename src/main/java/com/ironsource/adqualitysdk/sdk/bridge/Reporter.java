/*
 * Logs a subset of a JSON object as a warning: only the listed keys that hold a value, prefixed by
 * the code.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;

/**
 * Reports a stored JSON under an error code: the values of the given keys, as a log line.
 */
final class Reporter {

    private static final String TAG = "Reporter";

    private Reporter() {
    }

    static void report(JSONObject json, int code, List<String> keys) {
        JSONObject report = new JSONObject();
        for (String key : keys) {
            // opt returns null for an absent key, so missing keys are left out; for example, keys
            // [a, b] over {"a":1} report {"a":1}.
            Object value = json.opt(key);
            if (value != null) {
                try {
                    report.put(key, value);
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        Logger.warn(TAG, code + " " + report);
    }
}
