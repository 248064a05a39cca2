package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Handed each event the tracker processes.
 */
interface EventReceiver {

    /**
     * Registered through EventTracker.addReceiver, whose receiver list goes with each event to
     * EventDispatchRunnable.
     */
    void onEventReceived(JSONObject event);
}
