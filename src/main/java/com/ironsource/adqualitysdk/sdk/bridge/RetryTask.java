package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends SafeTask {

    private ConfigResponseHandler outer;

    RetryTask(ConfigResponseHandler handler) {
        this.outer = handler;
    }

    @Override
    public final void execute() {
        ConfigResponseHandler local = this.outer;
        local.parent.fetch(local.context, local.config, false);
    }
}
