/*
 * Mutable state for one tracking session: its source, keys, flags, URL, web views and impression
 * id. startImpression gives a fresh random id and drops the views, so setViews comes after it for
 * the new impression. describe returns the stored URL whatever the target.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.webkit.WebView;

import java.util.List;
import java.util.UUID;

/**
 * The session a web-view tracker ({@link ad}) keeps for a container, or for all of them.
 */
class WebViewSession {
    private SessionSource<WebView, ?> source;
    private String key;
    private List<String> keys;
    private boolean active;
    private boolean allow;
    private boolean trackOnLayout;
    private String url;
    private List<WebView> views;
    private String id;

    final void setSource(SessionSource<WebView, ?> source) {
        this.source = source;
    }

    // Starts an impression: a new id, no web views yet.
    final void startImpression() {
        id = UUID.randomUUID().toString();
        // Cleared so that views from an earlier impression are not kept with the new id; views
        // stays null until setViews.
        views = null;
    }

    final void configure(String key, List<String> keys, boolean active, boolean allow, boolean trackOnLayout) {
        this.key = key;
        this.keys = keys;
        this.active = active;
        this.allow = allow;
        this.trackOnLayout = trackOnLayout;
    }

    // The tracking URL, or the first web view's hash when views are hashed.
    final void setUrl(String url) {
        this.url = url;
    }

    final void setViews(List<WebView> views) {
        this.views = views;
    }

    /**
     * Null until the first startImpression.
     */
    final String getId() {
        return id;
    }

    // The description of the tracked ad that the container's events carry.
    String describe(Object target) {
        // The target is ignored here, so every container gets the same text unless a subclass
        // overrides this.
        return url;
    }
}
