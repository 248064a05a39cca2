/*
 * Holds one process-wide config JSON behind a single instance; reads and writes synchronize on
 * that instance, so a reader always sees the last config set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The app's settings the script reads.
 */
final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    /**
     * Null until the first setConfig; getConfig hands out this object itself, so a change made
     * through it is seen by every later reader.
     */
    private JSONObject config;

    static AppSettings getInstance() {
        return INSTANCE;
    }

    synchronized JSONObject getConfig() {
        return config;
    }

    synchronized void setConfig(JSONObject config) {
        this.config = config;
    }
}
