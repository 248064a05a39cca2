/*
 * Static helpers that send tasks either to a Handler on the main looper or to one shared
 * background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread or on a background thread.
 */
final class MainThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A single thread, so background tasks such as HttpRequest posts run one at a time in the
     * order they were submitted.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private MainThread() {
    }

    /** Queues the task on the main thread. */
    static void post(Runnable task) {
        HANDLER.post(task);
    }

    /** Runs the task now when called on the main thread, else queues it there. */
    static void runOnMain(Runnable task) {
        // Comparing loopers tells whether the caller is already on the main thread. Running inline
        // there keeps the task in step with the caller's own work, which post would defer.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    /** Runs the task on a background thread. */
    static void runAsync(Runnable task) {
        BACKGROUND.execute(task);
    }

    /**
     * The same Handler that post uses; Scheduler queues its delayed tasks through it.
     */
    static Handler handler() {
        return HANDLER;
    }
}
