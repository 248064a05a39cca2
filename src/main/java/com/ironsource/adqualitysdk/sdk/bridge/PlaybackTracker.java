/*
 * An empty interface with an empty nested Listener, both used only as types.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Follows a media player's playback for {@link BridgeConfig#setPlaybackListener}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface PlaybackTracker {
    interface Listener {
    }
}
