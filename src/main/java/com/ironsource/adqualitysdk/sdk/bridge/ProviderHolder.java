/*
 * Tracks one keyed value fetched through a Request. request marks the holder pending and hands the
 * key and this holder to the Request, which answers later through setValue. setValue stores the
 * value, tells every result listener, then clears pending. State listeners hear only real changes
 * of the pending flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * One provider of {@link ProviderRegistry}: its key, its latest value, and whether a request for
 * a new value is still pending.
 */
final class ProviderHolder {

    private final String key;
    /**
     * Listeners are only ever added, and each is told in the order it was added.
     */
    private final List<ResultListener> resultListeners = new ArrayList<ResultListener>();
    private final List<StateListener> stateListeners = new ArrayList<StateListener>();
    private String value;
    private boolean pending;

    ProviderHolder(String key) {
        this.key = key;
    }

    String getValue() {
        return value;
    }

    boolean isPending() {
        return pending;
    }

    /** Sends the request; the provider stays pending until it answers with {@link #setValue}. */
    void request(Request request) {
        // Pending is set before send, so a Request that answers at once still produces true and
        // then false, in that order.
        setPending(true);
        request.send(key, this);
    }

    /** The answer to a request: keeps the value and tells the result listeners. */
    void setValue(String value) {
        this.value = value;
        // Iterates a copy, so a listener may add listeners during notification without a
        // ConcurrentModificationException; listeners added then only hear the next value.
        for (ResultListener listener : new ArrayList<ResultListener>(resultListeners)) {
            listener.onResult(key, value);
        }
        // Cleared after the result listeners run, so isPending is still true inside onResult. A
        // setValue with no request before it leaves pending false and tells no state listener.
        setPending(false);
    }

    void addResultListener(ResultListener listener) {
        resultListeners.add(listener);
    }

    void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    private void setPending(boolean pending) {
        // Only a change notifies: two requests in a row tell the state listeners once, of false
        // becoming true.
        if (this.pending != pending) {
            this.pending = pending;
            for (StateListener listener : new ArrayList<StateListener>(stateListeners)) {
                listener.onStateChanged(key, pending);
            }
        }
    }

    /** Told each value a provider receives. */
    interface ResultListener {
        void onResult(String key, String value);
    }

    /** Told when a provider becomes pending and when it stops being so. */
    interface StateListener {
        void onStateChanged(String key, boolean pending);
    }
}
