/*
 * Delays tasks through MainThread's shared main-looper Handler, so they run on the main thread in
 * order with its other posts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs tasks on the main thread after a delay.
 */
final class Scheduler {

    private Scheduler() {
    }

    /** Runs the task on the main thread after the given delay in milliseconds. */
    static void schedule(Runnable task, long delayMillis) {
        MainThread.handler().postDelayed(task, delayMillis);
    }
}
