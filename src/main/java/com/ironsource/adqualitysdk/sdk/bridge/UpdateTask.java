package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers the three-argument onClosed call. The values are passed in the order given to the
 * constructor.
 */
final class UpdateTask extends BaseTask {
    private Object target;
    private ViewFinder listener;
    private JSONObject data;
    private Object source;

    UpdateTask(ViewFinder listener, JSONObject data, Object source, Object target) {
        this.listener = listener;
        this.data = data;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        listener.onClosed(data, source, target);
    }
}
