/*
 * A task that calls a stored script function with the holder's call context and bridge and a fixed
 * argument list once the task is run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredCall extends BaseTask {

	@Override
	public final void run() {
		function.call(holder.callContext, holder.bridge, args);
	}

	private JsFunction function;

	private TaskHolder holder;

	private List args;

	DeferredCall(final TaskHolder holder, final JsFunction function, final List args) {
		this.holder = holder;
		this.function = function;
		this.args = args;
	}

}
