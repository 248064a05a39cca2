/*
 * Implements BridgeContext together with its Request and Environment views, so getRequest and
 * getEnvironment return the object itself. It records sent events as name-then-data pairs and
 * resolves script functions from a map the test fills. It keeps the last result callback it was
 * given and queues posted runnables until runPosted runs them. Fixed answers (sid, token, 42) let
 * tests compare exactly what BridgeFunctions reads through it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

/** A script engine's bridge as the tests drive it: posted calls wait in a list. */
class FakeScriptBridge implements BridgeContext, BridgeContext.Request, BridgeContext.Environment {
    final List<Runnable> posted = new ArrayList<>();
    final List<Object> events = new ArrayList<>();
    final Map<String, JsFunction> functions = new HashMap<>();
    final JSONObject data = new JSONObject();
    Activity activity;
    ResultCallbackInterface callback;

    public Request getRequest() { return this; }
    public Environment getEnvironment() { return this; }
    public Context getContext() { return RuntimeEnvironment.getApplication(); }
    public Object getLogContext() { return "test"; }
    /**
     * Each event adds two entries, name then data, so the list alternates between them.
     */
    public void sendEvent(String name, JSONObject data) { events.add(name); events.add(data); }
    /**
     * Unknown names give null from the map, which the missing-callback case in BridgeFunctionsTest
     * relies on.
     */
    public JsFunction getFunction(String name) { return functions.get(name); }
    public void setResultCallback(ResultCallbackInterface callback) { this.callback = callback; }
    public void post(Runnable task) { posted.add(task); }
    public String getSessionId() { return "sid"; }
    public String getSessionToken() { return "token"; }
    public Activity getActivity() { return activity; }
    public JSONObject getData() { return data; }
    public long getTimestamp() { return 42L; }

    void runPosted() {
        // Iterates a copy, so a task that posts more work does not change the list being walked;
        // the following clear also drops tasks posted during the run, and those never run.
        for (Runnable task : new ArrayList<>(posted)) task.run();
        posted.clear();
    }

    /** A script function that records its calls and answers a fixed value. */
    static class Fn implements JsFunction {
        final List<List<Object>> calls = new ArrayList<>();
        final Object answer;
        Fn(Object answer) { this.answer = answer; }
        public Result call(CallContext callContext, BridgeContext bridge, List<Object> arguments) {
            // Copies the arguments, so later changes to the caller's list cannot alter what was
            // recorded.
            calls.add(new ArrayList<>(arguments));
            // Every call answers the same fixed value wrapped in a new Result.
            return new Result(answer);
        }
        public String getName() { return "fn"; }
    }
}
