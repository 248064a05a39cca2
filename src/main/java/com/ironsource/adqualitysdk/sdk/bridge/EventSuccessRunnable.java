/*
 * Task posted by ResponseHandler after a 2xx response and source tracking. It forwards the request
 * to the listener's onResponse.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventSuccessRunnable extends BaseTask{

    private ResponseHandler handler;
    private HttpRequest response;

    EventSuccessRunnable(ResponseHandler handler, HttpRequest response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public final void execute() {
        this.handler.generatedListener.listener.onResponse(
                this.response
        );
    }
}
