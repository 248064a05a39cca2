package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers an onClicked call with the stored JSON and two values until the task runs.
 */
final class MessageTask extends BaseTask {
    private Object second;
    private ViewFinder listener;
    private JSONObject data;
    private Object first;

    MessageTask(ViewFinder viewFinder, JSONObject jSONObject, Object obj, Object obj2) {
        listener = viewFinder;
        data = jSONObject;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        listener.onClicked(data, first, second);
    }
}
