/*
 * Checks that a ConnectivityReceiver registers itself with the application when constructed and
 * unregisters on request. It also checks that the notify tasks built around a ConnectivityTask
 * switch the receiver's enabled flag and call only the listeners still added.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    /**
     * Searches the shadow application's registered receivers for this exact instance, compared by
     * identity.
     */
    private static boolean registered(Application app, ConnectivityReceiver receiver) {
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == receiver);
    }

    @Test
    public void receiverRegistersNotifiesOrPausesItsListenersAndUnregisters() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityReceiver receiver = new ConnectivityReceiver(app);
        assertTrue(registered(app, receiver));
        int[] calls = new int[2];
        ConnectivityListener first = () -> calls[0]++;
        receiver.addListener(first);
        receiver.addListener(() -> calls[1]++);
        ConnectivityTask task = new ConnectivityTask(receiver, new Intent(), app);

        new NotifyConnectedTask(task).run();
        assertTrue(receiver.isEnabled());
        // NotifyDisconnectedTask clears the enabled flag that NotifyConnectedTask set.
        new NotifyDisconnectedTask(task).run();
        assertFalse(receiver.isEnabled());
        receiver.removeListener(first);
        new NotifyConnectedTask(task).run();
        new NotifyDisconnectedLateTask(task).run();
        assertFalse(receiver.isEnabled());
        // Counts of 1 and 2 show that each connect notification calls every current listener once,
        // that no disconnect task calls them, and that the removed listener is skipped.
        assertEquals(1, calls[0]);
        assertEquals(2, calls[1]);

        receiver.unregister();
        assertFalse(registered(app, receiver));
    }
}
