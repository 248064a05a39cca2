/*
 * Adapts the untyped ViewFinder callbacks to typed hooks for ads shown inside an Activity. Each
 * callback casts its source to View and its target to Activity, then calls the matching onView
 * hook with the same JSON and, where present, the extra argument. Every hook is empty, so a
 * subclass overrides only the notifications it cares about and the rest are dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ActivityForwarder implements ViewFinder {
    @Override
    public void onShown(JSONObject data, Object source, Object target) {
        // A source that is not a View, or a target that is not an Activity, throws
        // ClassCastException here before any hook runs; null passes both casts and reaches the
        // hook as null.
        onViewShown(data, (View) source, (Activity) target);
    }

    @Override
    public void onLoaded(JSONObject data, Object source, Object target) {
        onViewLoaded(data, (View) source, (Activity) target);
    }

    @Override
    public void onClosed(JSONObject data, Object source, Object target) {
        onViewClosed(data, (View) source, (Activity) target);
    }

    @Override
    public void onClicked(JSONObject data, Object source, Object target) {
        onViewClicked(data, (View) source, (Activity) target);
    }

    @Override
    public void onHidden(JSONObject data, Object source, Object target) {
        onViewHidden(data, (View) source, (Activity) target);
    }

    @Override
    public void onEvent(JSONObject data, Object source, Object extra, Object target) {
        // The extra argument is passed through uncast, so a hook that uses it must check its type
        // itself.
        onViewEvent(data, (View) source, extra, (Activity) target);
    }

    @Override
    public void onMessage(JSONObject data, Object source, Object extra, Object target) {
        onViewMessage(data, (View) source, extra, (Activity) target);
    }

    @Override
    public void onUpdate(JSONObject data, Object source, Object extra, Object target) {
        onViewUpdate(data, (View) source, extra, (Activity) target);
    }

    /**
     * Each default hook does nothing, so an unhandled notification ends silently after the cast.
     */
    public void onViewHidden(JSONObject data, View view, Activity activity) {
    }

    public void onViewUpdate(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void onViewClosed(JSONObject data, View view, Activity activity) {
    }

    public void onViewMessage(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void onViewShown(JSONObject data, View view, Activity activity) {
    }

    public void onViewClicked(JSONObject data, View view, Activity activity) {
    }

    public void onViewLoaded(JSONObject data, View view, Activity activity) {
    }

    public void onViewEvent(JSONObject data, View view, Object extra, Activity activity) {
    }
}
