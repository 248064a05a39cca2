/*
 * Immutable holder of a config part's JSON and its defaults: two ints and two string lists from
 * the caller, returned as given. The lists are kept by reference, so a change the caller makes to
 * them shows through getKeys and getItems.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;

/**
 * A part of the config: its JSON and the default values that go with it.
 */
public final class ConfigSource {

    private final JSONObject json;
    private final int size;
    private final List<String> keys;
    private final List<String> items;
    private final int total;

    public ConfigSource(JSONObject json, int size, List<String> keys, List<String> items, int total) {
        this.json = json;
        this.size = size;
        this.keys = keys;
        this.items = items;
        this.total = total;
    }

    JSONObject getJson() {
        return json;
    }

    int getSize() {
        return size;
    }

    List<String> getKeys() {
        return keys;
    }

    List<String> getItems() {
        return items;
    }

    int getTotal() {
        return total;
    }
}
