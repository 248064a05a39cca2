/*
 * Wraps the nested JSON object named by tag in a ConfigEntry; optJSONObject gives null when it is
 * absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ItemParser implements JsonUtils.ValueParser {

    @Override
    public final Object parse(JSONObject source, String tag) {
        return new ConfigEntry(source.optJSONObject(tag));
    }
}
