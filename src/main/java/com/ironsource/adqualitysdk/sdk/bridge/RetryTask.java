/*
 * Repeats a config fetch by calling the handler's loader with the handler's context and config and
 * false as the third argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends SafeTask {

    private ConfigResponseHandler responseHandler;

    RetryTask(ConfigResponseHandler handler) {
        this.responseHandler = handler;
    }

    @Override
    public final void execute() {
        ConfigResponseHandler handler = this.responseHandler;
        handler.loader.fetch(handler.context, handler.config, false);
    }
}
