/*
 * Tracks ad containers of type T that hold web views. track finds or creates a WebViewSession,
 * which is either one shared session or one per container in a WeakHashMap when keyedSessions is
 * set, and configures it from the d_2 options. It then reports at once, reports after a layout
 * change turns up web views, or posts the report to the main handler. keepViews stores the found
 * views in the session and can replace its URL with a hash. Subclasses supply new sessions, their
 * source, the web view search and the view to watch for layout. ﻛ and trackClose look up the
 * session by the same rule.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.bridge.ErrorReporter;
import com.ironsource.adqualitysdk.sdk.bridge.RotationCipherState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class ad<T> extends w {
    /**
     * Used only while options.keyedSessions is false.
     */
    private WebViewSession session;
    /**
     * Keyed by container. The WeakHashMap lets an entry go once its container is no longer
     * strongly referenced, so a session does not keep its container alive.
     */
    private Map<T, WebViewSession> sessions;

    /**
     * Chained option setters, each returning this. It is an inner class, so instances belong to an
     * ad. Every flag defaults to false and key to null.
     */
    public class d_2 {
        private boolean enabled;
        private String key;
        private List<String> keys;
        private boolean allow;
        private boolean trackOnLayout;
        private boolean collectViews;
        private boolean hashViews;
        /**
         * Package-private because WebViewLayoutListener reads it directly to decide whether to
         * detach itself.
         */
        boolean keepLayoutListener;
        private boolean asyncPost;
        private boolean keyedSessions;

        public final d_2 ｋ(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        public final d_2 ﻐ(String key) {
            this.key = key;
            return this;
        }
        public final d_2 ﻛ(List<String> keys) {
            this.keys = keys;
            return this;
        }
        public final d_2 ﻐ(boolean allow) {
            this.allow = allow;
            return this;
        }
        public final d_2 ﺙ(boolean trackOnLayout) {
            this.trackOnLayout = trackOnLayout;
            return this;
        }
        public final d_2 ﾇ(boolean collectViews) {
            this.collectViews = collectViews;
            return this;
        }
        public final d_2 ﻛ(boolean hashViews) {
            this.hashViews = hashViews;
            return this;
        }
        public final d_2 ﮐ(boolean asyncPost) {
            this.asyncPost = asyncPost;
            return this;
        }
        public final d_2 ﾒ(boolean keepLayoutListener) {
            this.keepLayoutListener = keepLayoutListener;
            return this;
        }
        public final d_2 ﱡ(boolean keyedSessions) {
            this.keyedSessions = keyedSessions;
            return this;
        }
    }

    abstract WebViewSession newSession();
    abstract SessionSource<WebView, T> sessionSource();
    /**
     * Implementations add the web views they find to the given list. An empty list means none are
     * available yet.
     */
    abstract void collectWebViews(T webContainer, List<WebView> views);

    /**
     * With the defaults, active is false and collectViews is false, so track reports at once with
     * a null view.
     */
    d_2 options = new d_2();

    void trackImpression(T webContainer, String impressionUrl) {
        track(new JSONObject(), webContainer, impressionUrl);
    }

    final void track(JSONObject adSessionData, T webContainer, String trackingUrl) {
        // Tracking is active only if enabled is set and key is not empty; a null key, for example,
        // leaves it inactive.
        boolean active = options.enabled && !TextUtils.isEmpty(options.key);

        WebViewSession session = options.keyedSessions ?
                sessions.get(webContainer) : this.session;
        // The new session is stored before setSource, so later calls for the same container, or
        // any call in shared mode, reuse it rather than creating another.
        if (null == session) {
            session = newSession();
            if (options.keyedSessions) {
                sessions.put(webContainer, session);
            } else {
                this.session = session;
            }
            session.setSource(sessionSource());
        }

        // The call order matters: startImpression, then configure, then setUrl. keepViews may
        // later overwrite the URL set here when hashViews is on.
        session.startImpression();
        session.configure(options.key, options.keys, active, options.allow, options.trackOnLayout);

        session.setUrl(trackingUrl);

        if (!options.collectViews) {
            // The call goes through super, so it reaches w's ｋ and not this class's override,
            // which would report a click instead.
            super.ｋ(adSessionData, null, webContainer);
            return;
        }

        List<WebView> views = new ArrayList<>();
        collectWebViews(webContainer, views);
        // A new listener is added on each such call. With keepLayoutListener set and views already
        // found, the listener is attached and reporting still goes on below.
        if (0 == views.size() || options.keepLayoutListener) {
            final View toListen = layoutView(webContainer);
            if (null != toListen) {
                toListen.addOnLayoutChangeListener(new WebViewLayoutListener(this, webContainer));
            }

            // No web view was found yet, so the report goes out now with a null view and the
            // layout listener can report later once views show up.
            if (0 == views.size()) {
                super.ｋ(adSessionData, null, webContainer);
                return;
            }
        }

        // Reaching here guarantees views is non-empty, so views.get(0) is safe in both the direct
        // and the posted path.
        if (!options.asyncPost) {
            keepViews(webContainer, views);

            super.ｋ(adSessionData, views.get(0), webContainer);
            return;
        }
        MainHandler.handler().post(new PostedReport(this, webContainer, views, adSessionData));
    }

    /**
     * The session must already exist, as created by track, or the lookup gives null. views must be
     * non-empty.
     */
    final void keepViews(T webContainer, List<WebView> views) {
        WebViewSession session = options.keyedSessions ? sessions.get(webContainer) : this.session;
        session.setViews(views);
        if (options.hashViews) {
            session = options.keyedSessions ? sessions.get(webContainer) : this.session;
            // The URL becomes the first view's hashCode in hex; for example, a hashCode of 255
            // gives "ff".
            session.setUrl(Integer.toHexString(views.get(0).hashCode()));
        }
    }

    @Override
    protected final String ﻛ(Object target) {
        // The lookup uses the same keyedSessions rule as track. A target with no session in the
        // map gives null here.
        WebViewSession session = options.keyedSessions ? sessions.get(target) : this.session;
        return session.describe(target);
    }

    abstract View layoutView(T webContainer);

    /**
     * Replaces every option at once. Changing keyedSessions after tracking makes later lookups
     * read the other store, so sessions made under the old setting are no longer found.
     */
    final void setOptions(d_2 options) {
        this.options = options;
    }

    @Override
    public final void ｋ(JSONObject eventJson, Object webView, Object owner) {
        // Unchecked casts: the caller must pass a WebView and a T, or a ClassCastException is
        // thrown.
        super.reportClicked(eventJson, (WebView) webView, (T) owner);
    }

    public ad() {
        sessions = new WeakHashMap<>();
    }

    void trackClose(T webContainer) {
        JSONObject event = new JSONObject();
        WebViewSession session = options.keyedSessions ?
                sessions.get(webContainer) : this.session;
        // The session must exist for this container, so close can only be reported after track has
        // run for it.
        String sid = session.getId();

        reportClosed(event, sid, webContainer);
    }
    /**
     * The posted step of {@link #track}: keeps the web views in the session, then reports with the
     * first of them, as {@code track} does through {@code w}'s {@code ｋ} (which {@code ad} overrides).
     */
    static final class PostedReport implements Runnable {
        private final ad tracker;
        private final Object target;
        private final List<WebView> views;
        private final JSONObject data;

        PostedReport(ad tracker, Object target, List<WebView> views, JSONObject data) {
            this.tracker = tracker;
            this.target = target;
            this.views = views;
            this.data = data;
        }

        @Override
        public final void run() {
            tracker.keepViews(target, views);
            // track posts this runnable only when views is non-empty, so the first element exists.
            tracker.onShown(data, views.get(0), target);
        }
    }

    /**
     * Attached by track to the container's layout view. On each layout change it searches again
     * for web views. When some are found, it detaches unless keepLayoutListener is set, stores
     * them and reports the load with the first. If none are found it stays attached and does
     * nothing.
     */
    static final class WebViewLayoutListener implements android.view.View.OnLayoutChangeListener {
        /**
         * Subtracted from every shifted char in decodeString.
         */
        private static int cipherOffset = 1;
        private Object target;
        private ad tracker;

        WebViewLayoutListener(ad viewTracker, Object target) {
            this.tracker = viewTracker;
            this.target = target;
        }

        // Shifts every char, then optionally rotates and reverses the buffer.
        private static String decodeString(int rotation, boolean reverse, String encoded, int offset, int length) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            // The loop index and current char live in shared static fields of RotationCipherState,
            // so the whole routine holds its lock. Without the lock, concurrent calls would
            // advance each other's index.
            synchronized (RotationCipherState.lock) {
                char[] decoded = new char[length];
                RotationCipherState.index = 0;
                while (RotationCipherState.index < length) {
                    RotationCipherState.current = chars[RotationCipherState.index];
                    // Each output char is the input char plus offset, minus cipherOffset; for
                    // example, 'a' (97) with offset 2 gives 99, then 98, which is 'b'.
                    decoded[RotationCipherState.index] = (char) (RotationCipherState.current + offset);
                    decoded[RotationCipherState.index] -= cipherOffset;
                    RotationCipherState.index++;
                }
                if (rotation > 0) {
                    RotationCipherState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // These two copies rotate left by rotation: with "abcde" and rotation 2, "ab"
                    // goes to the end and "cde" to the front, giving "cdeab". rotation must not
                    // exceed length.
                    System.arraycopy(copy, 0, decoded, length - RotationCipherState.rotation, RotationCipherState.rotation);
                    System.arraycopy(copy, RotationCipherState.rotation, decoded, 0, length - RotationCipherState.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    RotationCipherState.index = 0;
                    while (RotationCipherState.index < length) {
                        reversed[RotationCipherState.index] = decoded[length - RotationCipherState.index - 1];
                        RotationCipherState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }

        @Override
        public final void onLayoutChange(
                View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            try {
                List<WebView> views = new ArrayList<>();

                tracker.collectWebViews(target, views);
                if (views.size() > 0) {
                    View toListen = tracker.layoutView(target);
                    // The listener is removed only once views exist and keepLayoutListener is off,
                    // so with that flag on every later layout reports again.
                    if (null != toListen && !tracker.options.keepLayoutListener) {
                        toListen.removeOnLayoutChangeListener(this);
                    }

                    tracker.keepViews(target, views);
                    tracker.reportLoaded(new JSONObject(), views.get(0), target);
                }
            } catch (final Throwable t) {
                ErrorReporter.report(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2, false,
                        "",
                        Gravity.getAbsoluteGravity(0, 0) + 101, 19 - TextUtils.getOffsetBefore("", 0)).intern(),
                        decodeString((KeyEvent.getMaxKeyCode() >> 16) + 18, false,
                        "",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 98, Drawable.resolveOpacity(0, 0) + 23).intern(), t,
                        false);
            }
        }
    }
}
