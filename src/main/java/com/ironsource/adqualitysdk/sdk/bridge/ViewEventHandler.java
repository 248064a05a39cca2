/*
 * Attaches script functions to view taps, layout changes and broadcasts. Each bind method builds a
 * listener (TapListener, LayoutChangeListener or DeferredReceiver) that holds this handler, the
 * bound values, the immediate flag, the function, and its call context and bridge. callArguments
 * is the shared step that joins the event values with the bound ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.IntentFilter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds script functions to a view's taps and layout changes and to broadcasts. A bound function
 * is called with the event's own values followed by the values bound with it; an immediate one at
 * once, else later through the bridge.
 */
final class ViewEventHandler {

    /** The argument list of a call: the event's own values, then the bound ones. */
    static List callArguments(List bound, Object[] eventValues) {
        // Copies the values into a new list so that more can be appended. For example, event
        // values [x, y] and bound [1] give [x, y, 1]. Neither input is changed.
        List arguments = new ArrayList(Arrays.asList(eventValues));
        arguments.addAll(bound);
        return arguments;
    }

    void bindTap(View view, List bound, boolean immediate, JsFunction function, CallContext callContext, BridgeContext bridge) {
        // Taps come from a GestureDetector that is fed every touch of the view. setOnTouchListener
        // replaces any touch listener the view had, and the detector's result tells the view
        // whether the touch was consumed.
        final GestureDetector detector = new GestureDetector(view.getContext(), new TapListener(this, bound, immediate, function, callContext, bridge));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    void bindLayoutChange(View view, List bound, boolean immediate, JsFunction function, CallContext callContext, BridgeContext bridge) {
        // addOnLayoutChangeListener adds rather than replaces, so binding twice calls the function
        // twice per layout change.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, bound, immediate, function, callContext, bridge));
    }

    void bindBroadcast(Context context, IntentFilter filter, List bound, boolean immediate, JsFunction function, CallContext callContext, BridgeContext bridge) {
        // Each call registers a new receiver on the given context for the filter's actions.
        context.registerReceiver(new DeferredReceiver(this, immediate, function, callContext, bridge, bound), filter);
    }
}
