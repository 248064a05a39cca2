/*
 * Checks DelegatingTracker's forwarding to the delegate set with setDelegate. Incoming data that
 * lacks description and session gets both filled in before forwarding. With no delegate, or after
 * one is replaced by null, every call is dropped. The anonymous subclass's describe supplies the
 * filled description, and the recorder proxy turns each forwarded call into its method name plus
 * arguments. A WebViewForwarder delegate shows that the typed WebView callbacks receive the same
 * web view, extra value and view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegatingTrackerTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * describe receives the last argument of a callback and gives the description used when the
     * data has none; for "t" it yields "about t".
     */
    private final DelegatingTracker<Object, Object> tracker = new DelegatingTracker<Object, Object>() {
        @Override
        protected String describe(Object target) {
            return "about " + target;
        }
    };

    /**
     * Shared with DeferredTaskTest: any ViewFinder call is logged as its name followed by its
     * argument list, for example onShown[{}, a, b], and answers null.
     */
    static ViewFinder recorder(List<String> calls) {
        return (ViewFinder) Proxy.newProxyInstance(ViewFinder.class.getClassLoader(),
                new Class<?>[] {ViewFinder.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.asList(args));
                    return null;
                });
    }

    private void callAll() throws Exception {
        // Only this call brings its own description and session, so only its data is forwarded
        // untouched.
        tracker.onShown(new JSONObject().put("description", "mine").put("session", "s1"), "v", "t");
        tracker.onLoaded(new JSONObject(), "v", "t");
        tracker.onClosed(new JSONObject(), "v", "t");
        tracker.onClicked(new JSONObject(), "v", "t");
        tracker.onHidden(new JSONObject(), "v", "t");
        // The extended callbacks take an extra value between the view and the target, here 1, 2
        // and 3.
        tracker.onEvent(new JSONObject(), "v", 1, "t");
        tracker.onMessage(new JSONObject(), "v", 2, "t");
        tracker.onUpdate(new JSONObject(), "v", 3, "t");
    }

    @Test
    public void fillsWhatIsMissingKeepsWhatIsThereAndForwardsEachCallback() throws Exception {
        tracker.setDelegate(recorder(calls));
        callAll();
        // The expected text assumes description is written before session, with the session taken
        // from Session.current().
        String filled = "{\"description\":\"about t\",\"session\":\"" + Session.current() + "\"}";
        assertEquals(Arrays.asList("onShown[{\"description\":\"mine\",\"session\":\"s1\"}, v, t]",
                "onLoaded[" + filled + ", v, t]", "onClosed[" + filled + ", v, t]",
                "onClicked[" + filled + ", v, t]", "onHidden[" + filled + ", v, t]",
                "onEvent[" + filled + ", v, 1, t]", "onMessage[" + filled + ", v, 2, t]",
                "onUpdate[" + filled + ", v, 3, t]"), calls);
    }

    @Test
    public void withoutDelegateTheCallbacksEndInTheNoOpTracker() throws Exception {
        // Calls made while no delegate is set must not be queued and replayed to a delegate set
        // afterwards.
        callAll();
        tracker.setDelegate(recorder(calls));
        // Replacing the recorder with null must stop forwarding, so the recorder sees nothing from
        // the second round.
        tracker.setDelegate(null);
        callAll();
        assertEquals(0, calls.size());
    }

    @Test
    public void webViewForwarderReceivesEachCallbackTyped() {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        tracker.setDelegate(new WebViewForwarder() {
            // Records the callback name, whether the same WebView arrived, the extra value and
            // whether the same View arrived, so eventtrue1true means event, same web view, extra
            // 1, same view.
            private void hit(String name, WebView w, Object extra, View v) {
                calls.add(name + (w == web) + extra + (v == view));
            }
            @Override public void onWebViewShown(JSONObject d, WebView w, View v) { hit("shown", w, "", v); }
            @Override public void onWebViewLoaded(JSONObject d, WebView w, View v) { hit("loaded", w, "", v); }
            @Override public void onWebViewClosed(JSONObject d, WebView w, View v) { hit("closed", w, "", v); }
            @Override public void onWebViewClicked(JSONObject d, WebView w, View v) { hit("clicked", w, "", v); }
            @Override public void onWebViewHidden(JSONObject d, WebView w, View v) { hit("hidden", w, "", v); }
            @Override public void onWebViewEvent(JSONObject d, WebView w, Object e, View v) { hit("event", w, e, v); }
            @Override public void onWebViewMessage(JSONObject d, WebView w, Object e, View v) { hit("message", w, e, v); }
            @Override public void onWebViewUpdate(JSONObject d, WebView w, Object e, View v) { hit("update", w, e, v); }
        });
        tracker.onShown(new JSONObject(), web, view);
        tracker.onLoaded(new JSONObject(), web, view);
        tracker.onClosed(new JSONObject(), web, view);
        tracker.onClicked(new JSONObject(), web, view);
        tracker.onHidden(new JSONObject(), web, view);
        tracker.onEvent(new JSONObject(), web, 1, view);
        tracker.onMessage(new JSONObject(), web, 2, view);
        tracker.onUpdate(new JSONObject(), web, 3, view);
        assertEquals(Arrays.asList("showntruetrue", "loadedtruetrue", "closedtruetrue", "clickedtruetrue",
                "hiddentruetrue", "eventtrue1true", "messagetrue2true", "updatetrue3true"), calls);
    }
}
