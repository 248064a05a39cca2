package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the three-argument onLoaded call with the stored JSON and two values until run.
 */
final class ResultDispatchTask extends BaseTask {
    private Object second;
    private ViewFinder listener;
    private JSONObject data;
    private Object first;

    ResultDispatchTask(ViewFinder viewFinder, JSONObject jSONObject, Object obj, Object obj2) {
        listener = viewFinder;
        data = jSONObject;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        listener.onLoaded(data, first, second);
    }
}
