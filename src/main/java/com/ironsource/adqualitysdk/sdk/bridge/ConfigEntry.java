/*
 * Wraps one JSON object in a final field set once at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * One tagged entry of the config.
 */
final class ConfigEntry {

    final JSONObject json;

    ConfigEntry(JSONObject json) {
        this.json = json;
    }
}
