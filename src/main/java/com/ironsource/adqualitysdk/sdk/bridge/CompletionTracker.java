/*
 * A marker interface with an empty nested Listener; it declares no methods of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Follows a media player's completion for {@link BridgeConfig#setCompletionListener}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface CompletionTracker {
    interface Listener {
    }
}
