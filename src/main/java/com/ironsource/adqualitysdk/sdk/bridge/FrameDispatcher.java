/*
 * Runs registered ActionTasks once per display frame on the main thread and starts or stops the
 * loop on demand. The listener set of the single instance changes only through tasks posted to a
 * main-looper Handler. startFrames sets the flag and posts a FrameLoopTask, and stopFrames clears
 * it so the loop ends on its next pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {

    private static FrameDispatcher instance;

    /**
     * FrameLoopTask reads this on each pass to decide whether to run listeners and reschedule.
     */
    boolean scheduled;
    Choreographer.FrameCallback frameCallback;
    /**
     * Null until StartFrameTask registers lifecycle callbacks; that null check limits registration
     * to once.
     */
    ActivityCallbacks activityCallbacks;
    Set<ActionTask> listeners = new HashSet<>();
    Handler handler = new Handler(Looper.getMainLooper());

    private FrameDispatcher() {
    }

    static Set<ActionTask> snapshotListeners(FrameDispatcher dispatcher) {
        return new HashSet<>(dispatcher.listeners);
    }

    static void stopFrames(FrameDispatcher dispatcher) {
        dispatcher.scheduled = false;
    }

    // Starts the frame loop when it is not running and there are listeners
    static void startFrames(FrameDispatcher dispatcher) {
        if (!dispatcher.scheduled && !new HashSet<>(dispatcher.listeners).isEmpty()) {
            dispatcher.scheduled = true;
            // Setting the flag before posting keeps a second call from posting another loop while
            // this one is pending.
            dispatcher.handler.post(new FrameLoopTask(dispatcher));
        }
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    public final void scheduleFrame() {
        this.handler.post(new StartFrameTask(this));
    }

    public final void addListener(ActionTask listener) {
        this.handler.post(new BaseTask() {
            @Override
            public final void execute() {
                // Adding the first listener starts the loop if it is stopped.
                FrameDispatcher.this.listeners.add(listener);
                FrameDispatcher.startFrames(FrameDispatcher.this);
            }
        });
    }

    public final void removeListener(ActionTask listener) {
        this.handler.post(new BaseTask() {
            @Override
            public final void execute() {
                // Removal never stops the loop; it keeps running with an empty set until
                // stopFrames clears the flag.
                FrameDispatcher.this.listeners.remove(listener);
            }
        });
    }
}
