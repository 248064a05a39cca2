/*
 * An empty marker interface with an empty nested Config, with nothing to implement.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Picks methods for {@link BridgeConfig}'s method look-ups.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface MethodFilter {
    interface Config {
    }
}
