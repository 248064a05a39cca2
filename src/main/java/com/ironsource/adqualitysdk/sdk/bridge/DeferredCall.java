package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredCall extends BaseTask {

	@Override
	public final void run() {
		function.call(outer.callContext, outer.bridge, args);
	}

	private JsFunction function;

	private TaskHolder outer;

	private List args;

	DeferredCall(final TaskHolder holder, final JsFunction function, final List args) {
		this.outer = holder;
		this.function = function;
		this.args = args;
	}

}
