/*
 * Callback interface for a tracked ad's lifecycle. Five events take the data, the source and the
 * target, and three also carry an extra value, placed between the source and the target.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives the callbacks of a tracked ad: the event's JSON, the ad's view or web view (the
 * source) and what holds it (the target), and for some callbacks one value more.
 *
 * @param <K> type of the source
 * @param <T> type of the target
 */
public interface ViewFinder<K, T> {

    void onShown(JSONObject data, K source, T target);

    void onLoaded(JSONObject data, K source, T target);

    /**
     * The source may be null: w.reportClosed passes null for a container's own session.
     */
    void onClosed(JSONObject data, K source, T target);

    void onClicked(JSONObject data, K source, T target);

    void onHidden(JSONObject data, K source, T target);

    void onEvent(JSONObject data, K source, Object extra, T target);

    void onMessage(JSONObject data, K source, Object extra, T target);

    void onUpdate(JSONObject data, K source, Object extra, T target);
}
