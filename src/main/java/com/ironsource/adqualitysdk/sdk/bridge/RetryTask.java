package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends SafeTask {

    private ResponseHandler outer;

    RetryTask(ResponseHandler handler) {
        this.outer = handler;
    }

    @Override
    public final void execute() {
        ResponseHandler local = this.outer;
        local.parent.fetch(local.context, local.config, false);
    }
}
