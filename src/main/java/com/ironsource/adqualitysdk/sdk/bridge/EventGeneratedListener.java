/*
 * Listener that adds each generated event to the owner's store. It then builds a request for the
 * owner's URL and sends the event with a new ResponseHandler. That handler reaches back to this
 * object's events, stores and listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGeneratedListener implements EventGenerator.Listener {

    /**
     * ResponseHandler reads these fields. On success, events is logged and each store's source is
     * tracked. The listener receives the final outcome either way.
     */
    final EventTracker owner;
    final JSONArray events;
    final List stores;
    final HttpCallback listener;

    EventGeneratedListener(EventTracker owner, JSONArray events, List stores, HttpCallback listener) {
        this.owner = owner;
        this.events = events;
        this.stores = stores;
        this.listener = listener;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventTracker.getEventStore(this.owner).add(
                event
        );

        EventTracker.getEventSender(this.owner).send(
                EventTracker.getEventFactory(this.owner).create(EventTracker.getUrl(this.owner)),
                event,
                new ResponseHandler(this)
        );
    }
}
