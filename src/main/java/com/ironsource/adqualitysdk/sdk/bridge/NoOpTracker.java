/*
 * Implements each ViewFinder callback with an empty final body, so any event sent to it is
 * dropped; DelegatingTracker uses one as its fallback when no delegate is set. The class is final
 * and package-private, so no outside code can create or extend it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NoOpTracker implements ViewFinder {
    NoOpTracker() {
    }

    @Override
    public final void onShown(JSONObject data, Object source, Object target) {
    }

    @Override
    public final void onEvent(JSONObject data, Object source, Object extra, Object target) {
    }

    @Override
    public final void onLoaded(JSONObject data, Object source, Object target) {
    }

    @Override
    public final void onClosed(JSONObject data, Object source, Object target) {
    }

    @Override
    public final void onClicked(JSONObject data, Object source, Object target) {
    }

    @Override
    public final void onMessage(JSONObject data, Object source, Object extra, Object target) {
    }

    @Override
    public final void onHidden(JSONObject data, Object source, Object target) {
    }

    @Override
    public final void onUpdate(JSONObject data, Object source, Object extra, Object target) {
    }
}
