/*
 * A process-wide singleton that hears every activity of the application and forwards only resume
 * and pause to the registered ActivityCallbacks; the other lifecycle events are ignored.
 * getInstance creates it lazily. start must be called with any context of the app before anything
 * is forwarded, and register may come before or after start.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activity lifecycle and passes each resume and pause on to the registered
 * {@link ActivityCallbacks}.
 */
public final class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first getInstance call and then shared by all callers.
     */
    private static LifecycleRegistry instance;

    /**
     * Copy-on-write, so register can run on any thread while a dispatch walks its own snapshot.
     * Duplicates are kept, and each one is called once per registration.
     */
    private final List<ActivityCallbacks> callbacks = new CopyOnWriteArrayList<ActivityCallbacks>();

    private LifecycleRegistry() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized LifecycleRegistry getInstance() {
        if (instance == null) {
            instance = new LifecycleRegistry();
        }
        return instance;
    }

    /** Hooks the registry to the application that the context belongs to. */
    public final void start(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * This class offers no way to remove a callback, so a registered one stays for the life of the
     * registry.
     */
    final void register(ActivityCallbacks activityCallbacks) {
        callbacks.add(activityCallbacks);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Callbacks run in registration order on the thread that Android delivers lifecycle events
        // on, which is the main thread.
        for (ActivityCallbacks activityCallbacks : callbacks) {
            activityCallbacks.onResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        for (ActivityCallbacks activityCallbacks : callbacks) {
            activityCallbacks.onPaused(activity);
        }
    }

    /**
     * Created, started, stopped, save-state and destroyed are required by the interface and left
     * empty.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
