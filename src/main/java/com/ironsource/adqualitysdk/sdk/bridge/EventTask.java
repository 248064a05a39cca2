package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers an onShown call with the stored JSON and two values until the task runs.
 */
final class EventTask extends BaseTask {
    private Object second;
    private ViewFinder listener;
    private JSONObject data;
    private Object first;

    EventTask(ViewFinder viewFinder, JSONObject jSONObject, Object obj, Object obj2) {
        listener = viewFinder;
        data = jSONObject;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        listener.onShown(data, first, second);
    }
}
