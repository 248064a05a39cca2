package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the four-argument onUpdate call. The JSON and the three values are passed in
 * constructor order.
 */
final class ExtendedUpdateTask extends BaseTask {
    private Object extra;
    private ViewFinder listener;
    private Object source;
    private Object target;
    private JSONObject data;

    ExtendedUpdateTask(ViewFinder listener, JSONObject data, Object source, Object extra, Object target) {
        this.listener = listener;
        this.data = data;
        this.source = source;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        listener.onUpdate(data, source, extra, target);
    }
}
