/*
 * A task that calls a script function with the stored argument list and puts the invocation itself
 * at the front of that list for the length of the call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListenerInvocation implements ActionTask {

	@Override
	public final void run() {
		// The list is changed in place: this object is inserted at index 0 and removed only after
		// call returns normally.
		args.add(0, this);
		function.call(callContext, bridge, args);
		args.remove(0);
	}

	private List args;

	private JsFunction function;

	private CallContext callContext;

	private BridgeContext bridge;

	ListenerInvocation(final List args, final JsFunction function, final CallContext callContext, final BridgeContext bridge) {
		this.args = args;
		this.function = function;
		this.callContext = callContext;
		this.bridge = bridge;
	}

}
