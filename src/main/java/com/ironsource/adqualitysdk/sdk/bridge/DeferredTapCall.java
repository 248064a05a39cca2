/*
 * A task that calls the tap listener's script function with the argument list captured when the
 * tap was confirmed, once the task is run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredTapCall extends BaseTask {

	@Override
	public final void run() {
		listener.function.call(listener.callContext, listener.bridge, args);
	}

	private TapListener listener;

	private List args;

	DeferredTapCall(final TapListener listener, final List args) {
		this.listener = listener;
		this.args = args;
	}

}
