package com.ironsource.adqualitysdk.sdk.bridge;

final class EventSuccessRunnable extends BaseTask{

    private ResponseHandler outer;
    private HttpRequest response;

    EventSuccessRunnable(ResponseHandler outer, HttpRequest response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void execute() {
        this.outer.outer.listener.onResponse(
                this.response
        );
    }
}
