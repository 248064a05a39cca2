/*
 * Info log lines under the "SdkLog" tag, written as "event: message", with the JSON added after a
 * space when it is given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Log lines of the SDK's own progress, such as config loads.
 */
final class SdkLog {

    private static final String TAG = "SdkLog";

    private SdkLog() {
    }

    static void log(String event, String message) {
        Logger.info(TAG, event + ": " + message);
    }

    static void logJson(String event, String message, JSONObject data) {
        Logger.info(TAG, event + ": " + message, data);
    }
}
