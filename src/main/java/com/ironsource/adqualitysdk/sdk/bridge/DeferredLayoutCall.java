/*
 * A task that calls the listener's script function with the argument list captured when the layout
 * change happened, once the task is run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredLayoutCall extends BaseTask {

	@Override
	public final void run() {
		listener.function.call(listener.callContext, listener.bridge, args);
	}

	private LayoutChangeListener listener;

	private List args;

	DeferredLayoutCall(final LayoutChangeListener listener, final List args) {
		this.listener = listener;
		this.args = args;
	}

}
