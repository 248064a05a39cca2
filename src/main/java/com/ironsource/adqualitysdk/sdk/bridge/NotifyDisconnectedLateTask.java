/*
 * Walks the receiver's listeners first and only then clears the enabled flag, the reverse of
 * NotifyDisconnectedTask's order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyDisconnectedLateTask
        extends BaseTask {

    private ConnectivityTask owner;

    NotifyDisconnectedLateTask(ConnectivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.receiver.pauseListeners();
        this.owner.receiver.setEnabled(false);
    }
}
