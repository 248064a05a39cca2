/*
 * Forwards each received broadcast to a script function. The arguments combine the bound list with
 * the receiver, context and intent. When immediate is set, the function runs inside onReceive.
 * Otherwise a DeferredReceiveCall is posted through the bridge, which reads this object's
 * package-visible fields when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class DeferredReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		// Immediate mode blocks onReceive until the script function returns.
		if (immediate) {
			function.call(callContext, bridge, ViewEventHandler.callArguments(bound, new Object[]{this, context, intent}));
			return;
		}
		bridge.post(new DeferredReceiveCall(this, context, intent));
	}

	final JsFunction function;

	final CallContext callContext;

	final BridgeContext bridge;

	final List bound;

	private boolean immediate;

	DeferredReceiver(final ViewEventHandler handler, final boolean immediate, final JsFunction function, final CallContext callContext, final BridgeContext bridge, final List bound) {
		this.immediate = immediate;
		this.function = function;
		this.callContext = callContext;
		this.bridge = bridge;
		this.bound = bound;
	}

}
