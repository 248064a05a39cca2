/*
 * Checks how Android events reach script functions through FakeScriptBridge. ViewEventHandler
 * binds taps, layout changes and broadcasts with bound values, and the Deferred listeners wrap
 * single callbacks. In these tests the tap, bound with true, is called without runPosted. The
 * layout and broadcast bindings (false) and every Deferred listener only post to the bridge, and
 * their functions run at runPosted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScriptListenersTest {

    @Test
    public void boundFunctionsAreCalledWithTheEventAndBoundValues() {
        Application app = RuntimeEnvironment.getApplication();
        FakeScriptBridge bridge = new FakeScriptBridge();
        FakeScriptBridge.Fn tap = new FakeScriptBridge.Fn(true), layout = new FakeScriptBridge.Fn(null), broadcast = new FakeScriptBridge.Fn(null);
        View view = new View(app);
        ViewEventHandler handler = new ViewEventHandler();
        // The true flag, against false for the next two bindings, is the one difference behind the
        // tap reaching its function without runPosted.
        handler.bindTap(view, Arrays.asList("t"), true, tap, null, bridge);
        handler.bindLayoutChange(view, Arrays.asList("l"), false, layout, null, bridge);
        handler.bindBroadcast(app, new IntentFilter("test.PING"), Arrays.asList("b"), false, broadcast, null, bridge);

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling just past the double-tap timeout lets a delayed single-tap report arrive before
        // the calls are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        assertEquals(1, tap.calls.size());
        // Each call's list holds the event at index 1 and the bound value after it; index 0 is not
        // checked here.
        assertTrue(tap.calls.get(0).get(1) instanceof MotionEvent);
        assertEquals("t", tap.calls.get(0).get(2));

        view.layout(0, 0, 10, 20);
        Intent ping = new Intent("test.PING");
        app.sendBroadcast(ping);
        // Idling delivers the broadcast, but both handlers have only posted work so far, so
        // neither function has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.calls.isEmpty() && broadcast.calls.isEmpty());
        bridge.runPosted();
        // Worked case: layout(0, 0, 10, 20) gives the view, new bounds 0, 0, 10, 20, old bounds 0,
        // 0, 0, 0 for a view never laid out, then "l"; subList(1, 11) skips index 0.
        assertEquals(Arrays.asList(view, 0, 0, 10, 20, 0, 0, 0, 0, "l"), layout.calls.get(0).subList(1, 11));
        List<Object> heard = broadcast.calls.get(0);
        // The intent is matched by action rather than identity, with the bound value right after
        // it.
        assertEquals(ping.getAction(), ((Intent) heard.get(2)).getAction());
        assertEquals("b", heard.get(3));
        assertTrue(bridge.posted.isEmpty());
    }

    @Test
    public void deferredListenersPassEachEventOnLater() {
        FakeScriptBridge bridge = new FakeScriptBridge();
        List<Object> heard = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        MediaPlayer player = new MediaPlayer();
        // Each listener gets null first and must not call its function during the call; runPosted
        // then delivers the events in posting order.
        new DeferredViewListener(bridge, (w, v) -> heard.add(v)).onViewEvent(null, view);
        assertFalse(new DeferredTouchListener(bridge, (w, v, e) -> heard.add(e)).onTouch(null, view, touch));
        new DeferredPlayerInfoListener(bridge, (w, p) -> heard.add(p)).onInfo(null, player);
        new DeferredPlayerPreparedListener(bridge, (w, p) -> heard.add(p)).onPrepared(null, player);
        // what and extra arrive as 1 and 2, so their sum 3 lands in the list; onError, like
        // onTouch, is expected to return false.
        assertFalse(new DeferredPlayerErrorListener(bridge, (w, p, what, extra) -> heard.add(what + extra)).onError(null, player, 1, 2));
        new DeferredPlayerCompletionListener(bridge, (w, p) -> heard.add(p)).onCompletion(null, player);

        assertTrue(heard.isEmpty());
        bridge.runPosted();
        assertEquals(Arrays.asList(view, touch, player, player, 3, player), heard);
    }
}
