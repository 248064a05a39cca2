/*
 * Called with the call context, the bridge and the positional arguments, and returns a Result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A function of the downloaded script.
 */
public interface JsFunction {

    Result call(CallContext callContext, BridgeContext bridge, List<Object> arguments);

    String getName();
}
