package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the four-argument onEvent call. The JSON and the three values are passed in
 * constructor order.
 */
final class ExtendedEventTask extends BaseTask {
    private Object second;
    private ViewFinder listener;
    private Object first;
    private Object third;
    private JSONObject data;

    ExtendedEventTask(ViewFinder viewFinder, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        listener = viewFinder;
        data = jSONObject;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        listener.onEvent(data, first, second, third);
    }
}
