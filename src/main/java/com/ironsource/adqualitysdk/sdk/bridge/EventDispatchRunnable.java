/*
 * Task that hands one JSON event to every receiver in a list, in list order. An empty list does
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventDispatchRunnable extends BaseTask{

    private List receivers;
    private JSONObject event;

    EventDispatchRunnable(List receivers, JSONObject event) {
        this.receivers = receivers;
        this.event = event;
    }

    @Override
    public final void execute() {
        // The raw list is cast element by element, so an element that is not an EventReceiver
        // throws ClassCastException.
        for (EventReceiver receiver : (List<EventReceiver>) this.receivers) {
            receiver.onEventReceived(this.event);
        }
    }
}
