/*
 * Adapts a script function to ResultCallbackInterface by calling it with the id and data as its
 * two arguments and returning its value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;

import org.json.JSONObject;

final class ResultCallback implements ResultCallbackInterface {

	private JsFunction function;

	private CallContext callContext;

	private BridgeContext bridge;

	ResultCallback(final JsFunction function, final CallContext callContext, final BridgeContext bridge) {
		this.function = function;
		this.callContext = callContext;
		this.bridge = bridge;
	}

	@Override
	public final JSONObject onResult(final String id, final JSONObject data) {
		// The script result is cast to JSONObject, so a result of another type throws
		// ClassCastException.
		return (JSONObject) function.call(callContext, bridge, Arrays.asList(new Object[]{id, data})).getValue();
	}

}
