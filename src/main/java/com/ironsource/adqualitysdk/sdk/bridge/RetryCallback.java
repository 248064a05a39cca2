/*
 * Status callback that schedules one RetryRunnable on the owner's handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryCallback implements StatusMonitor.Callback {

    final EventTracker owner;
    private boolean immediate;

    RetryCallback(EventTracker owner, boolean immediate) {
        this.owner = owner;
        this.immediate = immediate;
    }

    @Override
    public final void onStatusChanged(int statusCode) {
        // Clearing every callback and message on that handler first drops any earlier queued
        // retry, so only the new one stays scheduled.
        EventTracker.getHandler(this.owner).removeCallbacksAndMessages(null);

        // The delay is zero when shouldRetry returns true or immediate was set. getRetryDelay is
        // used only when both are false.
        EventTracker.getHandler(this.owner).postDelayed(
                new RetryRunnable(this),
                !EventTracker.shouldRetry(this.owner, statusCode) && !this.immediate
                        ? EventTracker.getRetryDelay(this.owner)
                        : 0L
        );
    }
}
