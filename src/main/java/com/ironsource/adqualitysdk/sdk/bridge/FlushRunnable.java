/*
 * Task that SessionListener gives to EventTracker.processEvent. Running it flushes the events of
 * the listener's tracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FlushRunnable extends BaseTask {

    private SessionListener owner;

    FlushRunnable(SessionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        EventTracker.flushEvents(this.owner.owner);
    }
}
