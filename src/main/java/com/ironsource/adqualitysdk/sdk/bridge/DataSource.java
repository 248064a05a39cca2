/*
 * Names a stored JSON by its key and gives its content.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Where a stored JSON comes from: its key and its JSON.
 */
public interface DataSource {

    String getKey();

    JSONObject getJson();
}
