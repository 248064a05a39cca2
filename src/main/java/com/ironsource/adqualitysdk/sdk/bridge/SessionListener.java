/*
 * Generator listener that adds each event to the owner's store. It then hands the event to
 * processEvent with a FlushRunnable that flushes the same tracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class SessionListener implements EventGenerator.Listener {

    final EventTracker owner;

    SessionListener(EventTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventTracker.getEventStore(this.owner).add(
                event
        );

        EventTracker.processEvent(this.owner, event, new FlushRunnable(this));
    }
}
