/*
 * Lets a script call a host SDK method by name with parameters; nothing is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs a method of the host SDK that a script asks for by name.
 */
public interface BridgeInvoker {

    void invoke(String method, List<Object> params);
}
