/*
 * Called with an id and its data; the JSON it returns is the answer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Answers a result sent to the script under an id.
 */
public interface ResultCallbackInterface {

    JSONObject onResult(String id, JSONObject data);
}
