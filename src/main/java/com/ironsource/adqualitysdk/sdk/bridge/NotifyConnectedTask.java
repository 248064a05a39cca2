/*
 * Sets the receiver's enabled flag before notifying, so a listener that checks isEnabled in
 * onConnected already sees true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyConnectedTask
        extends BaseTask {

    private ConnectivityTask owner;

    NotifyConnectedTask(ConnectivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.receiver.setEnabled(true);
        this.owner.receiver.notifyListeners();
    }
}
