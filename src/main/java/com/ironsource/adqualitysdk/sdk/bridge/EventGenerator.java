/*
 * Only holds the Listener type that receives each generated event; the class can't be
 * instantiated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Holds the listener handed each event once it is generated.
 */
final class EventGenerator {

    interface Listener {
        void onEventGenerated(JSONObject event);
    }

    private EventGenerator() {
    }
}
