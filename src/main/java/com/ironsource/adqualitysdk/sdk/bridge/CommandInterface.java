/*
 * Dispatches a script command by name, with its arguments, invoke arguments and scope, and returns
 * the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Serves the commands a script sends by name.
 */
interface CommandInterface {

    Object invoke(String name, List<Object> args, InvokeArgs invokeArgs, CallContext callContext);
}
