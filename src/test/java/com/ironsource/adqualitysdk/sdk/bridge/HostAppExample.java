/*
 * Runs three independent scenarios in one method against a single Robolectric activity. A
 * DelegatingTracker names the activity class in its description, a ProviderRegistry has its token
 * provider filled by a CallbackTask, and the FrameDispatcher counts frames over 160 ms of looper
 * time before and after a pause. The scenarios share only the activity controller, so the frame
 * section pauses and resumes the activity itself before counting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The library as a host app uses it, under Robolectric: a tracker forwarding an ad's callbacks
 * to an {@link ActivityForwarder}, a provider registry turning ready, and a frame listener called
 * while an activity is resumed. It prints what each did; it checks nothing. Kept out of the
 * default test run: {@code mvn -B test -Dtest=HostAppExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void run() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        View adView = new View(activity);

        // describe receives the host activity and gives "banner in Activity", the description
        // filled into data that has none.
        DelegatingTracker<View, Activity> tracker = new DelegatingTracker<View, Activity>() {
            @Override
            protected String describe(Activity target) {
                return "banner in " + target.getClass().getSimpleName();
            }
        };
        // The printed data carries the description and session the tracker filled in, plus x for
        // the click.
        tracker.setDelegate(new ActivityForwarder() {
            @Override
            public void onViewShown(JSONObject data, View view, Activity host) {
                System.out.println("tracker: shown " + data);
            }

            @Override
            public void onViewClicked(JSONObject data, View view, Activity host) {
                System.out.println("tracker: clicked " + data);
            }
        });
        tracker.onShown(new JSONObject(), adView, activity);
        tracker.onClicked(new JSONObject().put("x", 12), adView, activity);

        ProviderRegistry registry = new ProviderRegistry();
        // Creates the token provider that the CallbackTask then asks for; readiness is printed
        // inside the callback and again after the value is set.
        registry.createProvider("token");
        new CallbackTask(registry, "token", (key, provider) -> {
            System.out.println("providers: asked for " + key + ", ready " + registry.isReady());
            // Setting t-1 here is what gives getProviderValue a value to print.
            provider.setValue("t-1");
        }, false).run();
        System.out.println("providers: token " + registry.getProviderValue("token") + ", ready " + registry.isReady());

        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LifecycleRegistry.getInstance().start(RuntimeEnvironment.getApplication());
        // The activity was resumed before LifecycleRegistry started, so pausing and resuming lets
        // the registry see a resume.
        controller.pause().resume();
        FrameDispatcher dispatcher = FrameDispatcher.getInstance();
        // Frames advance only when the looper is idled in 16 ms steps, because the Choreographer
        // is paused with that delay.
        dispatcher.scheduleFrame();
        AtomicInteger frames = new AtomicInteger();
        dispatcher.addListener(frames::incrementAndGet);
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        System.out.println("frames: listener called " + frames.get() + " times while resumed");
        controller.pause();
        // Idling drains work from the pause before the baseline count is taken.
        ShadowLooper.idleMainLooper();
        int paused = frames.get();
        // Ten more frames of looper time; FrameDispatcherTest asserts the same interval adds no
        // calls while paused.
        ShadowLooper.idleMainLooper(160, TimeUnit.MILLISECONDS);
        System.out.println("frames: " + (frames.get() - paused) + " more calls after pause");
    }
}
