/*
 * Queues events in a thread-safe list, posts each to the fixed URL through HttpRequest.Sender, and
 * drops an event once the server answers 2xx; failed or non-2xx events stay queued for the next
 * sendPending. The posting set allows one request in flight per event. The constructor registers a
 * RetryCallback with the StatusMonitor and installs a CrashHandler as the process-wide default
 * uncaught-exception handler, keeping the earlier one for restoreDefaultHandler. Receivers are
 * reached through the main thread by processEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the library's events, hands them to its receivers and posts them to the server at the
 * given address; sends what is pending again when the watched status changes.
 */
final class EventTracker {

    /** Told which stored sources the server took. */
    interface SourceTracker {
        void track(DataSource source);
    }

    /**
     * CopyOnWriteArrayList lets sendPending loop over a snapshot while answers remove sent events
     * from other threads without ConcurrentModificationException.
     */
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();
    /**
     * Events with a request in flight. JSONObject does not override equals, so two events with the
     * same content are tracked apart.
     */
    private final Set<JSONObject> posting = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final List<EventReceiver> receivers = new CopyOnWriteArrayList<>();
    /**
     * A plain ArrayList, so addListener locks the tracker, and code reading it through
     * getPendingListeners needs the same lock.
     */
    private final List<AuthorizationState.Listener> pendingListeners = new ArrayList<>();
    private final HttpRequest.Sender sender = new HttpRequest.Sender();
    private final HttpRequest.Factory factory = HttpRequest::new;
    /**
     * Bound to the main looper, so the delayed retries from onRetryDone run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final long retryDelay;
    private final SourceTracker sourceTracker;
    private final EventGenerator.Listener trackListener = new SessionListener(this);
    private final RetryCallback retryCallback;
    /**
     * Read before the constructor replaces it, so it is the handler that was in place before this
     * tracker.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    EventTracker(String url, long retryDelay, boolean immediate, StatusMonitor monitor, SourceTracker sourceTracker) {
        this.url = url;
        this.retryDelay = retryDelay;
        this.sourceTracker = sourceTracker;
        this.retryCallback = new RetryCallback(this, immediate);
        monitor.addCallback(this.retryCallback);
        // Process-wide: from here on, uncaught exceptions on any thread without its own handler go
        // to CrashHandler, until restoreDefaultHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /** A generated event: stored, handed to the receivers, then what is stored is sent. */
    void track(JSONObject event) {
        this.trackListener.onEventGenerated(event);
    }

    /** Stores and sends the event generated from the given events and stores; the answer goes to the listener. */
    void send(JSONObject event, JSONArray events, List<JsonStore> stores, HttpCallback listener) {
        // A new EventGeneratedListener per call carries this send's events, stores and listener.
        new EventGeneratedListener(this, events, stores, listener).onEventGenerated(event);
    }

    void addReceiver(EventReceiver receiver) {
        this.receivers.add(receiver);
    }

    synchronized void addListener(AuthorizationState.Listener listener) {
        this.pendingListeners.add(listener);
    }

    void restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
    }

    static List<JSONObject> getEventStore(EventTracker tracker) {
        return tracker.events;
    }

    static void processEvent(EventTracker tracker, JSONObject event, Runnable done) {
        // done is posted after the receivers' task.
        MainThread.post(new EventDispatchRunnable(tracker.receivers, event));
        MainThread.post(done);
    }

    static void flushEvents(EventTracker tracker) {
        sendPending(tracker);
    }

    /** Posts each stored event not already awaiting its answer; the server's 2xx takes it out of the store. */
    static void sendPending(final EventTracker tracker) {
        // The loop runs over a snapshot: events added meanwhile wait for the next call, and
        // removals by earlier answers don't disturb it.
        for (final JSONObject event : tracker.events) {
            // add returns false for an event already being posted: with events A and B and A in
            // flight, only B is posted.
            if (!tracker.posting.add(event)) {
                continue;
            }
            tracker.sender.send(tracker.factory.create(tracker.url), event, new HttpCallback() {
                @Override
                public void onResponse(HttpRequest response) {
                    int statusCode = response.getResponse().getCode();
                    // Only a 2xx answer removes the event; after a 500 it stays stored and is sent
                    // again by the next sendPending.
                    if (statusCode >= 200 && statusCode <= 299) {
                        tracker.events.remove(event);
                    }
                    // Cleared after the removal, so a concurrent sendPending can't post again an
                    // event the server just took.
                    tracker.posting.remove(event);
                }

                @Override
                public void onFailure(HttpRequest response, String reason) {
                    // A failed request leaves the event stored for the next sendPending.
                    tracker.posting.remove(event);
                }
            });
        }
    }

    /** A retry that failed: the next one comes after the retry delay. */
    static void onRetryDone(EventTracker tracker) {
        // Runs on the main thread after retryDelay ms, through the main-looper handler.
        tracker.handler.postDelayed(new RetryRunnable(tracker.retryCallback), tracker.retryDelay);
    }

    /** A 2xx status asks for a retry at once. */
    static boolean shouldRetry(EventTracker tracker, int statusCode) {
        // Only the status counts: 204 gives true, while 302 or 500 give false.
        return statusCode >= 200 && statusCode <= 299;
    }

    static long getRetryDelay(EventTracker tracker) {
        return tracker.retryDelay;
    }

    static Handler getHandler(EventTracker tracker) {
        return tracker.handler;
    }

    static HttpRequest.Sender getEventSender(EventTracker tracker) {
        return tracker.sender;
    }

    static HttpRequest.Factory getEventFactory(EventTracker tracker) {
        return tracker.factory;
    }

    static String getUrl(EventTracker tracker) {
        return tracker.url;
    }

    static List<AuthorizationState.Listener> getPendingListeners(EventTracker tracker) {
        return tracker.pendingListeners;
    }

    static SourceTracker getSourceTracker(EventTracker tracker) {
        return tracker.sourceTracker;
    }

    static Thread.UncaughtExceptionHandler getDefaultHandler(EventTracker tracker) {
        return tracker.defaultHandler;
    }
}
