/*
 * Runs each deferred callback task directly and records, through the ViewFinder proxy, which
 * listener method it calls. Each task must pass its JSON data followed by its string values in
 * constructor order. EventTask, ChangeTask, MessageTask, ResultDispatchTask and UpdateTask map to
 * onShown, onHidden, onClicked, onLoaded and onClosed. The Extended tasks map to onEvent,
 * onMessage and onUpdate with their third value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {

    @Test
    public void eachTaskDeliversItsCallbackWithItsValuesInOrder() {
        List<String> calls = new ArrayList<>();
        ViewFinder listener = DelegatingTrackerTest.recorder(calls);
        JSONObject data = new JSONObject();
        for (Runnable task : new Runnable[] {new EventTask(listener, data, "a", "b"),
                new ChangeTask(listener, data, "a", "b"), new MessageTask(listener, data, "a", "b"),
                new ResultDispatchTask(listener, data, "a", "b"), new UpdateTask(listener, data, "a", "b"),
                new ExtendedEventTask(listener, data, "a", "b", "c"),
                new ExtendedResultDispatchTask(listener, data, "a", "b", "c"),
                new ExtendedUpdateTask(listener, data, "a", "b", "c")}) {
            // Each task runs synchronously on this thread, so the recorded order is the array
            // order.
            task.run();
        }
        assertEquals(Arrays.asList("onShown[{}, a, b]", "onHidden[{}, a, b]", "onClicked[{}, a, b]",
                "onLoaded[{}, a, b]", "onClosed[{}, a, b]", "onEvent[{}, a, b, c]",
                "onMessage[{}, a, b, c]", "onUpdate[{}, a, b, c]"), calls);
    }
}
