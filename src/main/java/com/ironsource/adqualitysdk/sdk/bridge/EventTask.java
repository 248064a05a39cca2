package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers an onShown call with the stored JSON and two values until the task runs.
 */
final class EventTask extends BaseTask {
    private Object target;
    private ViewFinder listener;
    private JSONObject data;
    private Object source;

    EventTask(ViewFinder listener, JSONObject data, Object source, Object target) {
        this.listener = listener;
        this.data = data;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        listener.onShown(data, source, target);
    }
}
