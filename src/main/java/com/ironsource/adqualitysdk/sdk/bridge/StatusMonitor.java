/*
 * Keeps the last status code and calls every callback, in the order they were added, only when
 * setStatus brings a different value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches a status code and tells its callbacks when it changes.
 */
final class StatusMonitor {

    interface Callback {
        void onStatusChanged(int statusCode);
    }

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Starts at 0, so calling setStatus(0) before any other value tells no callback.
     */
    private int statusCode;

    void addCallback(Callback callback) {
        this.callbacks.add(callback);
    }

    void setStatus(int statusCode) {
        // A repeated value is dropped: setStatus(3) twice notifies once.
        if (statusCode == this.statusCode) {
            return;
        }
        this.statusCode = statusCode;
        for (Callback callback : this.callbacks) {
            callback.onStatusChanged(statusCode);
        }
    }
}
