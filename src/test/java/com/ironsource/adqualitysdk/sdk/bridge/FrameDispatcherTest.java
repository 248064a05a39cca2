/*
 * Checks that FrameDispatcher calls its listeners on each Choreographer frame only while an
 * activity is resumed, and never after the listener is removed. The Choreographer is paused with a
 * 16 ms frame delay, so frames advance only when the test idles the main looper. LifecycleRegistry
 * is started on the application before the activity is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FrameDispatcherTest {

    /**
     * Advances ten 16 ms frames, 160 ms of looper time, and returns how many listener calls fell
     * inside them.
     */
    private static int framesOver(AtomicInteger calls) {
        int before = calls.get();
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return calls.get() - before;
    }

    @Test
    public void listenerRunsEachFrameWhileAnActivityIsResumed() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LifecycleRegistry.getInstance().start(RuntimeEnvironment.getApplication());
        FrameDispatcher dispatcher = FrameDispatcher.getInstance();
        dispatcher.scheduleFrame();
        AtomicInteger calls = new AtomicInteger();
        ActionTask listener = calls::incrementAndGet;
        dispatcher.addListener(listener);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // More than one call over ten frames shows that the callback recurs from frame to frame.
        assertTrue(framesOver(calls) > 1);

        activity.pause();
        // Idling first drains work posted by the pause, so the count that follows covers only
        // paused frames.
        ShadowLooper.idleMainLooper();
        assertEquals(0, framesOver(calls));

        activity.resume();
        assertTrue(framesOver(calls) > 1);

        dispatcher.removeListener(listener);
        // Idling after removal drains any frame already scheduled, so the ten frames that follow
        // must add no calls.
        ShadowLooper.idleMainLooper();
        assertEquals(0, framesOver(calls));
    }
}
