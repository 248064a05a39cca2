/*
 * An empty interface with an empty nested Listener, used only as types.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Follows a view for {@link BridgeConfig#setViewListener}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface ViewTracker {
    interface Listener {
    }
}
