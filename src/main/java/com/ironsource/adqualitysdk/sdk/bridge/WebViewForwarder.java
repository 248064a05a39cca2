/*
 * Adapts the untyped ViewFinder callbacks to typed hooks for ads rendered in a WebView. Each
 * callback casts its source to WebView and its target to View, then calls the matching onWebView
 * hook with the same JSON and, for event, message and update, the extra argument passed through
 * uncast. Every hook is empty, so a subclass overrides only what it needs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewForwarder implements ViewFinder {
    @Override
    public void onShown(JSONObject data, Object source, Object target) {
        // A source that is not a WebView, or a target that is not a View, throws
        // ClassCastException before the hook runs; null passes both casts unchanged.
        onWebViewShown(data, (WebView) source, (View) target);
    }

    @Override
    public void onLoaded(JSONObject data, Object source, Object target) {
        onWebViewLoaded(data, (WebView) source, (View) target);
    }

    @Override
    public void onClosed(JSONObject data, Object source, Object target) {
        onWebViewClosed(data, (WebView) source, (View) target);
    }

    @Override
    public void onClicked(JSONObject data, Object source, Object target) {
        onWebViewClicked(data, (WebView) source, (View) target);
    }

    @Override
    public void onHidden(JSONObject data, Object source, Object target) {
        onWebViewHidden(data, (WebView) source, (View) target);
    }

    @Override
    public void onEvent(JSONObject data, Object source, Object extra, Object target) {
        // Extra is not cast, so any type reaches the hook and the hook must check it before use.
        onWebViewEvent(data, (WebView) source, extra, (View) target);
    }

    @Override
    public void onMessage(JSONObject data, Object source, Object extra, Object target) {
        onWebViewMessage(data, (WebView) source, extra, (View) target);
    }

    @Override
    public void onUpdate(JSONObject data, Object source, Object extra, Object target) {
        onWebViewUpdate(data, (WebView) source, extra, (View) target);
    }

    /**
     * Empty by default, so an unhandled notification ends after the casts.
     */
    public void onWebViewHidden(JSONObject data, WebView webView, View view) {
    }

    public void onWebViewMessage(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void onWebViewLoaded(JSONObject data, WebView webView, View view) {
    }

    public void onWebViewClicked(JSONObject data, WebView webView, View view) {
    }

    public void onWebViewClosed(JSONObject data, WebView webView, View view) {
    }

    public void onWebViewUpdate(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void onWebViewShown(JSONObject data, WebView webView, View view) {
    }

    public void onWebViewEvent(JSONObject data, WebView webView, Object extra, View view) {
    }
}
