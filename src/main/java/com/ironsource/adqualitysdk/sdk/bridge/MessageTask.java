package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Defers an onClicked call with the stored JSON and two values until the task runs.
 */
final class MessageTask extends BaseTask {
    private Object target;
    private ViewFinder listener;
    private JSONObject data;
    private Object source;

    MessageTask(ViewFinder listener, JSONObject data, Object source, Object target) {
        this.listener = listener;
        this.data = data;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        listener.onClicked(data, source, target);
    }
}
