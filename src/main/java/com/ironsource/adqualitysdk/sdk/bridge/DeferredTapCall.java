package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredTapCall extends BaseTask {

	@Override
	public final void run() {
		outer.function.call(outer.callContext, outer.bridge, args);
	}

	private TapListener outer;

	private List args;

	DeferredTapCall(final TapListener listener, final List args) {
		this.outer = listener;
		this.args = args;
	}

}
