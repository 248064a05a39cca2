package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Follows a view's touches for {@link BridgeConfig#setTouchCallback}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface TouchTracker {
    interface Callback {
    }
}
