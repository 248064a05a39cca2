/*
 * No methods to implement; it and its nested Listener serve as types only.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Follows a media player for {@link BridgeConfig#setPlayerListener}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface PlayerTracker {
    interface Listener {
    }
}
