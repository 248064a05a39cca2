package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the three-argument onClosed call. The values are passed in the order given to the
 * constructor.
 */
final class UpdateTask extends BaseTask {
    private Object second;
    private ViewFinder listener;
    private JSONObject data;
    private Object first;

    UpdateTask(ViewFinder viewFinder, JSONObject jSONObject, Object obj, Object obj2) {
        listener = viewFinder;
        data = jSONObject;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        listener.onClosed(data, first, second);
    }
}
