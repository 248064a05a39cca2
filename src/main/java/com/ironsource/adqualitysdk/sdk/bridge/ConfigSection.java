/*
 * Reads config values through a ConfigSource set after construction; until setSource is called,
 * getJson throws NullPointerException and getDefaults returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Base of the config's sections: reads the JSON and the defaults of its source.
 */
public abstract class ConfigSection {

    private ConfigSource source;

    final void setSource(ConfigSource source) {
        this.source = source;
    }

    final JSONObject getJson() {
        return source.getJson();
    }

    final ConfigSource getDefaults() {
        return source;
    }
}
