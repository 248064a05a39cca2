/*
 * Wraps a touch listener so each touch posts a task through the bridge, which later passes the
 * wrapper, view and event to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class DeferredTouchListener implements TouchListenerWrapper.TouchListener {

	@Override
	public final boolean onTouch(final TouchListenerWrapper wrapper, final View nativeView, final MotionEvent event) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onTouch(wrapper, nativeView, event);
			}
		});
		// Always reports the touch as not handled, because the wrapped listener has not run yet.
		return false;
	}

	private BridgeContext bridge;

	final TouchListenerWrapper.TouchListener listener;

	DeferredTouchListener(final BridgeContext bridge, final TouchListenerWrapper.TouchListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
