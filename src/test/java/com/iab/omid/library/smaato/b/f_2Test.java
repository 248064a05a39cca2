/*
 * Robolectric test that drives f_2.a() through a volume value, a context, b and c. It checks what
 * reaches two session listeners, the fields of b.a(), the number of observers on
 * Settings.System.CONTENT_URI, and whether the main looper has a task scheduled. The order
 * matters: a(context) comes before b, a(false) and a(true) toggle the scheduled task, and c is
 * expected to undo everything b set up.
 */
package com.iab.omid.library.smaato.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class f_2Test {

    /**
     * Duration.ZERO means the paused main looper has nothing scheduled; any other value means a
     * task is queued.
     */
    private static Duration nextWalk() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
    }

    /**
     * Counts the observers registered for the system settings URI on the shadow content resolver.
     */
    private static int observers(Context context) {
        return shadowOf(context.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size();
    }

    @Test
    public void volumeReachesSessionsAndLifecycleStartsAndStops() {
        List<Float> published = new ArrayList<>();
        // Both listeners append to the same list, so a single value should appear twice.
        a_2.a().sessions.add(new com.iab.omid.library.smaato.adsession.a_2(published::add));
        a_2.a().sessions.add(new com.iab.omid.library.smaato.adsession.a_2(published::add));
        f_2 manager = f_2.a();
        manager.a(0.5f);
        // Expects 0.5 delivered once to each session, in order, and then readable through d.
        assertEquals(Arrays.asList(0.5f, 0.5f), published);
        assertEquals(0.5f, manager.d(), 0f);

        Context context = RuntimeEnvironment.getApplication();
        manager.a(context);
        manager.b();
        assertTrue(b.a().running);
        assertSame(manager, b.a().listener);
        assertEquals(1, observers(context));
        // After b, four things are expected together: the running flag set, the manager as the
        // listener, one observer and a scheduled task.
        assertNotEquals(Duration.ZERO, nextWalk());

        // a(false) is expected to drop the scheduled task, and a(true) to queue one again.
        manager.a(false);
        assertEquals(Duration.ZERO, nextWalk());
        manager.a(true);
        assertNotEquals(Duration.ZERO, nextWalk());

        // c is expected to reverse b: the running flag cleared, the observer removed and no task
        // left.
        manager.c();
        assertFalse(b.a().running);
        assertEquals(0, observers(context));
        assertEquals(Duration.ZERO, nextWalk());
    }
}
