/*
 * Task posted by ResponseHandler.onFailure. It forwards the request and the failure reason
 * unchanged to the HttpCallback held by the ResponseHandler's EventGeneratedListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventFailureRunnable extends BaseTask {

    private ResponseHandler handler;
    private HttpRequest response;
    private String message;

    EventFailureRunnable(ResponseHandler handler, HttpRequest response, String message) {
        this.handler = handler;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.handler.generatedListener.listener.onFailure(
                this.response,
                this.message
        );
    }
}
