/*
 * Static JSON helpers: a full copy made through text, and the parser interface used to read a
 * tagged value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for the config's JSON.
 */
final class JsonUtils {

    private JsonUtils() {
    }

    /** A copy of the object that can be changed without changing the original. */
    static JSONObject copy(JSONObject object) throws JSONException {
        // The object is re-parsed from its string form, so nested objects and arrays are new
        // instances too.
        return new JSONObject(object.toString());
    }

    /** Builds a value from the object that {@code source} holds under {@code tag}. */
    interface ValueParser {
        Object parse(JSONObject source, String tag);
    }
}
