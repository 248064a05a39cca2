package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredLayoutCall extends BaseTask {

	@Override
	public final void run() {
		outer.function.call(outer.callContext, outer.bridge, args);
	}

	private LayoutChangeListener outer;

	private List args;

	DeferredLayoutCall(final LayoutChangeListener listener, final List args) {
		this.outer = listener;
		this.args = args;
	}

}
