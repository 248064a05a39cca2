/*
 * A marker interface with an empty nested Listener; it declares no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Follows a media player's errors for {@link BridgeConfig#setErrorListener}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface ErrorTracker {
    interface Listener {
    }
}
