package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventDispatchRunnable extends BaseTask{

    private List listeners;
    private JSONObject event;

    EventDispatchRunnable(List listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void execute() {
        for (EventReceiver listener : (List<EventReceiver>) this.listeners) {
            listener.onEventReceived(this.event);
        }
    }
}
