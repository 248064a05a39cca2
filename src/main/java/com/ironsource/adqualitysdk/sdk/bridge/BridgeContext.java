/*
 * A script's handle on its host: the session through getRequest, app state through getEnvironment,
 * the Android context, named functions it can call, the events it emits, and post for deferred
 * calls. The nested Request and Environment types have getters only.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * What a running script reaches the app through: its session, environment and functions, the
 * events it sends, and a queue for calls made later.
 */
public interface BridgeContext {

    Request getRequest();

    Environment getEnvironment();

    Context getContext();

    Object getLogContext();

    void sendEvent(String name, JSONObject data);

    JsFunction getFunction(String name);

    void setResultCallback(ResultCallbackInterface callback);

    /** Queues a call to the script, to run later. */
    void post(Runnable task);

    /** The session the script runs in. */
    interface Request {

        String getSessionId();

        String getSessionToken();
    }

    /** The app's state the script reads. */
    interface Environment {

        Activity getActivity();

        JSONObject getData();

        long getTimestamp();
    }
}
