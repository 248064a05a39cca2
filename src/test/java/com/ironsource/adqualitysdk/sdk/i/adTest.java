/*
 * Drives the impression tracker ad through a test subclass. Each session it asks for is kept in a
 * list, a FrameLayout's WebViews are its direct WebView children, and layout is watched on the
 * container itself. A proxy delegate records each ViewFinder call as "method source description",
 * where source tells whether the reported WebView was web, null or another. The tests cover
 * reporting at once or posted to the main looper, waiting through layout passes for a WebView to
 * appear, keeping the listener, and one session per container.
 */
package com.ironsource.adqualitysdk.sdk.i;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.bridge.ViewFinder;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewForwarder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class adTest {
    private final List<String> calls = new ArrayList<>();
    private final WebView web = new WebView(RuntimeEnvironment.getApplication());
    private final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    private final List<WebViewSession> sessions = new ArrayList<>();

    private final ad<FrameLayout> tracker = new ad<FrameLayout>() {
        @Override
        WebViewSession newSession() {
            // Recording every new session lets the last test match each close to the id of the
            // session it was given.
            sessions.add(new WebViewSession());
            return sessions.get(sessions.size() - 1);
        }

        @Override
        SessionSource<WebView, FrameLayout> sessionSource() {
            return new SessionSource<WebView, FrameLayout>() { };
        }

        @Override
        void collectWebViews(FrameLayout box, List<WebView> views) {
            // Only direct children count, so a WebView nested inside another layout is not found
            // by this hook.
            for (int n = 0; n < box.getChildCount(); n++) {
                if (box.getChildAt(n) instanceof WebView) {
                    views.add((WebView) box.getChildAt(n));
                }
            }
        }

        @Override
        View layoutView(FrameLayout box) {
            return box;
        }
    };

    @Before
    public void setUp() {
        // args[0] is cast to JSONObject and args[1] compared by identity, so every delegate method
        // the tracker calls here must take the data first and a WebView second. Because the
        // handler returns null, only methods with void or object results can go through it.
        tracker.setDelegate((ViewFinder) Proxy.newProxyInstance(ViewFinder.class.getClassLoader(),
                new Class<?>[] {ViewFinder.class}, (proxy, method, args) -> {
                    String source = args[1] == web ? "web" : args[1] == null ? "null" : "other";
                    calls.add(method.getName() + " " + source + " " + ((JSONObject) args[0]).opt("description"));
                    return null;
                }));
    }

    @Test
    public void reportsTheImpressionWithTheContainersWebView() {
        // d_2 is an inner class, so each options object is built on the tracker, and its setters
        // chain.
        tracker.setOptions(tracker.new d_2().ﾇ(true));
        // The WebView is added before tracking, so the first report already names it.
        container.addView(web);
        tracker.trackImpression(container, "imp-1");
        assertEquals(Arrays.asList("onShown web imp-1"), calls);
    }

    @Test
    public void postsTheReportWhenAsked() {
        // Adding ﮐ(true) holds the report on the main looper: nothing is recorded until idle()
        // runs the posted work.
        tracker.setOptions(tracker.new d_2().ﾇ(true).ﮐ(true));
        container.addView(web);
        tracker.trackImpression(container, "imp-1");
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onShown web imp-1"), calls);
    }

    @Test
    public void anEmptyContainerIsWatchedUntilAWebViewAppears() {
        tracker.setOptions(tracker.new d_2().ﾇ(true));
        // Tracking an empty container reports onShown with null. The first layout after web is
        // added reports onLoaded with it, and the second layout adds nothing, so the listener is
        // gone after that find.
        tracker.trackImpression(container, "imp-2");
        container.addView(web);
        container.layout(0, 0, 10, 10);
        container.layout(0, 0, 20, 20);
        assertEquals(Arrays.asList("onShown null imp-2", "onLoaded web imp-2"), calls);
    }

    @Test
    public void theOptionsCanKeepTheLayoutListener() {
        // These are the same steps as the previous test with ﾒ(true) added, and both layout passes
        // report onLoaded.
        tracker.setOptions(tracker.new d_2().ﾇ(true).ﾒ(true));
        tracker.trackImpression(container, "imp-2");
        container.addView(web);
        container.layout(0, 0, 10, 10);
        container.layout(0, 0, 20, 20);
        assertEquals(Arrays.asList("onShown null imp-2", "onLoaded web imp-2", "onLoaded web imp-2"), calls);
    }

    @Test
    public void keyedSessionsGiveEachContainerItsOwn() {
        // Only ﱡ(true) is set here, yet onShown is still recorded for both containers.
        tracker.setOptions(tracker.new d_2().ﱡ(true));
        FrameLayout other = new FrameLayout(RuntimeEnvironment.getApplication());
        tracker.trackImpression(container, "imp-1");
        tracker.trackImpression(other, "imp-2");
        // The delegate is swapped after the impressions, so only the closes reach this forwarder.
        // Each close records the session value, whether the view is container, and the WebView.
        tracker.setDelegate(new WebViewForwarder() {
            @Override
            public void onWebViewClosed(JSONObject data, WebView webView, View view) {
                calls.add(data.optString("session") + " " + (view == container) + " " + webView);
            }
        });
        tracker.trackClose(container);
        tracker.trackClose(other);
        // Two containers gave two sessions, and each close names its own: container gives
        // sessions.get(0) and true, other gives get(1) and false. The WebView is null because
        // neither container holds one.
        assertEquals(2, sessions.size());
        assertEquals(Arrays.asList("onShown null imp-1", "onShown null imp-2",
                sessions.get(0).getId() + " true null", sessions.get(1).getId() + " false null"), calls);
    }
}
