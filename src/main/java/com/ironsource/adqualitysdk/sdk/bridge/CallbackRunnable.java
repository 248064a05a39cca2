/*
 * Task that, when run, tells one authorization listener that access was denied. ResponseHandler
 * posts one of these for each pending listener on HTTP 403.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackRunnable extends BaseTask {

    private AuthorizationState.Listener callback;

    CallbackRunnable(AuthorizationState.Listener callback) {
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.callback.onAccessDenied();
    }
}
