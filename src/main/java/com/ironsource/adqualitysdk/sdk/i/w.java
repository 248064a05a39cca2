/*
 * Adapter that maps package i's method names onto DelegatingTracker's callbacks. The describe hook
 * is final and routes to the abstract ﻛ, which subclasses implement.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.Constants;
import com.ironsource.adqualitysdk.sdk.bridge.DelegatingTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracker base of package i: {@link DelegatingTracker} under this package's short names.
 */
public abstract class w<K, T> extends DelegatingTracker<K, T> {

    /**
     * Public and not final, unlike the other report methods, so a subclass can change how a shown
     * event is forwarded.
     */
    public void ｋ(JSONObject data, K source, T target) {
        onShown(data, source, target);
    }

    final void reportClicked(JSONObject data, K source, T target) {
        onClicked(data, source, target);
    }

    final void reportLoaded(JSONObject data, K source, T target) {
        onLoaded(data, source, target);
    }

    // A container's own session: the event carries its id, and no source view is handed on.
    final void reportClosed(JSONObject data, String session, T target) {
        // put changes the caller's JSON object and replaces any value already under that key; a
        // failed put is ignored, so onClosed still runs.
        try {
            data.put(Constants.KEY_SESSION, session);
        } catch (JSONException ignored) {
        }
        onClosed(data, null, target);
    }

    protected abstract String ﻛ(T target);

    @Override
    protected final String describe(T target) {
        return ﻛ(target);
    }
}
