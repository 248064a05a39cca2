package com.ironsource.adqualitysdk.sdk.bridge;

final class EventFailureRunnable extends BaseTask {

    private ResponseHandler outer;
    private HttpRequest response;
    private String message;

    EventFailureRunnable(ResponseHandler outer, HttpRequest response, String message) {
        this.outer = outer;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.outer.outer.listener.onFailure(
                this.response,
                this.message
        );
    }
}
