package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ResultCallback implements ResultCallbackInterface {

	private JsFunction function;

	private CallContext callback;

	private BridgeContext bridge;

	ResultCallback(final JsFunction function, final CallContext callback, final BridgeContext bridge) {
		this.function = function;
		this.callback = callback;
		this.bridge = bridge;
	}

	@Override
	public final JSONObject onResult(final String id, final JSONObject data) {
		final List<Object> arguments = Arrays.asList(new Object[]{id, data});
		return (JSONObject) function.call(callback, bridge, arguments).getValue();
	}

}
