/*
 * Wraps a view click listener so each event posts a task through the bridge, which later passes
 * the same wrapper and view to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class DeferredViewListener implements ClickListenerWrapper.ViewClickListener {

	@Override
	public final void onViewEvent(final ClickListenerWrapper wrapper, final View nativeView) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onViewEvent(wrapper, nativeView);
			}
		});
	}

	private BridgeContext bridge;

	final ClickListenerWrapper.ViewClickListener listener;

	DeferredViewListener(final BridgeContext bridge, final ClickListenerWrapper.ViewClickListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
