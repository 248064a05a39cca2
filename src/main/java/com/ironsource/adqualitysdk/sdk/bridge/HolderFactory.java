package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Makes the holder {@link BridgeConfig#createHolder} returns.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface HolderFactory {
}
