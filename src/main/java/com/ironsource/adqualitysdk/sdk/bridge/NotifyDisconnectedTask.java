/*
 * Clears the receiver's enabled flag first, so isEnabled reads false by the time the listener walk
 * starts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyDisconnectedTask
        extends BaseTask {

    private ConnectivityTask owner;

    NotifyDisconnectedTask(ConnectivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.receiver.setEnabled(false);
        owner.receiver.pauseListeners();
    }
}
