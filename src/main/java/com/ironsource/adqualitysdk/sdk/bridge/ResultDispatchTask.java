package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the three-argument onLoaded call with the stored JSON and two values until run.
 */
final class ResultDispatchTask extends BaseTask {
    private Object target;
    private ViewFinder listener;
    private JSONObject data;
    private Object source;

    ResultDispatchTask(ViewFinder listener, JSONObject data, Object source, Object target) {
        this.listener = listener;
        this.data = data;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        listener.onLoaded(data, source, target);
    }
}
