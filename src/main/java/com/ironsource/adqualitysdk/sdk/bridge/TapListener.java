/*
 * Forwards confirmed single taps to a script function, with the listener and motion event combined
 * with a bound argument list. With immediate set, the function runs at once. Otherwise a
 * DeferredTapCall is posted through the bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class TapListener extends GestureDetector.SimpleOnGestureListener {

	@Override
	public final boolean onSingleTapConfirmed(final MotionEvent e) {
		final List arguments = ViewEventHandler.callArguments(bound, new Object[]{this, e});
		if (immediate) {
			// In immediate mode the script's result, converted by asBoolean, tells the gesture
			// detector whether the tap was consumed.
			return function.call(callContext, bridge, arguments).asBoolean();
		}
		bridge.post(new DeferredTapCall(this, arguments));
		// Deferred taps report false because the script has not run yet.
		return false;
	}

	final JsFunction function;

	final CallContext callContext;

	final BridgeContext bridge;

	private List bound;

	private boolean immediate;

	TapListener(final ViewEventHandler handler, final List bound, final boolean immediate, final JsFunction function, final CallContext callContext, final BridgeContext bridge) {
		this.bound = bound;
		this.immediate = immediate;
		this.function = function;
		this.callContext = callContext;
		this.bridge = bridge;
	}

}
