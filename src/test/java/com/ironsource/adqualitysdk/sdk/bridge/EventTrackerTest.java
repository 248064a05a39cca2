/*
 * Tests EventTracker against a local HttpServer that records each request body, waits delay
 * milliseconds and replies with the status in answer. Tracked events are stored, handed to
 * receivers and posted. send reports network failures and error statuses to its HttpCallback, and
 * a 403 also notifies every listener on the main thread. Pending events are retried when the
 * StatusMonitor's status changes, either after a wait or at once, depending on the tracker's
 * immediate flag. Because the tracker mixes background HTTP with main-looper posts, await
 * alternates idling the looper with short sleeps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /**
     * Written by the server's handler threads and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Volatile because handler threads read the status and delay that the tests change between
     * requests.
     */
    private volatile int answer = 200;
    private volatile long delay;
    /**
     * Restored after each test, so a handler installed during one test does not carry over into
     * the others.
     */
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    private EventTracker tracker(int port, boolean immediate, StatusMonitor monitor) {
        return new EventTracker("http://127.0.0.1:" + port + "/events", 1000L, immediate, monitor, null);
    }

    private EventTracker tracker(boolean immediate, StatusMonitor monitor) {
        return tracker(server.getAddress().getPort(), immediate, monitor);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so it waits
        // about five seconds before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void generatedEventIsStoredProcessedAndFlushed() throws Exception {
        EventTracker tracker = tracker(false, new StatusMonitor());
        List<JSONObject> received = new ArrayList<>();
        tracker.addReceiver(received::add);
        JSONObject event = new JSONObject().put("n", 1);

        tracker.track(event);

        // The event is already in the store when track returns, before any network work has
        // finished.
        assertEquals(Arrays.asList(event), EventTracker.getEventStore(tracker));
        await(() -> bodies.size() == 1);
        assertEquals(Arrays.asList(event), received);
        // The request body is the event's JSON text alone, not wrapped in an array.
        assertEquals("{\"n\":1}", bodies.get(0));
    }

    @Test
    public void eventsTrackedBackToBackArePostedOnceEach() throws Exception {
        // A 200 ms server delay keeps the first post in flight while the second event is tracked.
        delay = 200;
        EventTracker tracker = tracker(false, new StatusMonitor());
        tracker.track(new JSONObject().put("n", 1));
        tracker.track(new JSONObject().put("n", 2));

        await(() -> EventTracker.getEventStore(tracker).isEmpty());
        // The extra wait gives any duplicate post time to arrive before the bodies are compared.
        Thread.sleep(600);
        assertEquals(Arrays.asList("{\"n\":1}", "{\"n\":2}"), new ArrayList<>(bodies));
    }

    @Test
    public void networkFailureAndForbiddenReachTheListeners() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        HttpCallback listener = new HttpCallback() {
            @Override
            public void onResponse(HttpRequest response) {
                calls.add("response");
            }

            @Override
            public void onFailure(HttpRequest response, String reason) {
                calls.add(reason);
            }
        };
        int closedPort;
        // Binding and then closing an ephemeral socket yields a local port with nothing listening,
        // so the request there is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        tracker(closedPort, false, new StatusMonitor())
                .send(new JSONObject(), new JSONArray(), new ArrayList<>(), listener);
        await(() -> calls.size() == 1);
        // The failure reason carries the exception text, so it names ConnectException.
        assertTrue(calls.get(0), calls.get(0).contains("ConnectException"));

        answer = 403;
        EventTracker tracker = tracker(false, new StatusMonitor());
        for (int i = 0; i < 2; i++) {
            // Each of the two listeners logs whether it ran on the main looper when access was
            // denied.
            tracker.addListener(() -> calls.add("denied on main " + (Looper.myLooper() == getMainLooper())));
        }
        tracker.send(new JSONObject(), new JSONArray(), new ArrayList<>(), listener);
        // Four entries: the earlier ConnectException, then both listener calls on the main thread,
        // then the callback's reason naming 403 Forbidden, so listeners are notified before
        // onFailure.
        await(() -> calls.size() == 4);
        assertEquals("denied on main true", calls.get(1));
        assertEquals("denied on main true", calls.get(2));
        assertTrue(calls.get(3), calls.get(3).contains("403") && calls.get(3).contains("Forbidden"));
    }

    @Test
    public void statusChangeRetriesWhatIsPending() throws Exception {
        // With 500 answers the first post fails and the event stays pending for the retries below.
        answer = 500;
        StatusMonitor monitor = new StatusMonitor();
        tracker(false, monitor).track(new JSONObject());
        await(() -> bodies.size() == 1);

        monitor.setStatus(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        monitor.setStatus(503);
        // The second status change restarts the wait: 999 ms after it no retry has been posted,
        // and the real sleep gives any stray request time to arrive.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        Thread.sleep(300);
        assertEquals(1, bodies.size());
        // One more millisecond reaches 1000 ms after the last change, and the pending event is
        // posted again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        await(() -> bodies.size() == 2);

        Thread.sleep(300);
        // The event is still pending after the second 500, and a change to 200 posts it once more.
        monitor.setStatus(200);
        await(() -> bodies.size() == 3);

        StatusMonitor immediate = new StatusMonitor();
        // await only idles the looper and never advances its clock, so with immediate set the
        // retry after a status change goes out without the delayed wait.
        tracker(true, immediate).track(new JSONObject());
        await(() -> bodies.size() == 4);
        Thread.sleep(300);
        immediate.setStatus(500);
        await(() -> bodies.size() == 5);
    }

    @Test
    public void dispatchHandsTheEventToEveryReceiver() {
        List<JSONObject> received = new ArrayList<>();
        JSONObject event = new JSONObject();
        // EventDispatchRunnable hands the same event object to each receiver in list order.
        new EventDispatchRunnable(Arrays.<EventReceiver>asList(received::add, received::add), event).run();
        assertEquals(Arrays.asList(event, event), received);
    }
}
