/*
 * One action of a bridge: the script's values and the call's arguments go in, and the action's
 * result comes out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * One action a {@link BaseBridge} offers the script: runs it with the script's values.
 */
interface ActionHandler {

    Object invoke(List<Object> values, InvokeArgs args);
}
