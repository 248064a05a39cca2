package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the four-argument onMessage call. The JSON and the three values are passed in
 * constructor order.
 */
final class ExtendedResultDispatchTask extends BaseTask {
    private Object extra;
    private ViewFinder listener;
    private Object source;
    private Object target;
    private JSONObject data;

    ExtendedResultDispatchTask(ViewFinder listener, JSONObject data, Object source, Object extra, Object target) {
        this.listener = listener;
        this.data = data;
        this.source = source;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        listener.onMessage(data, source, extra, target);
    }
}
