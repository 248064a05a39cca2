package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The base type of {@link BridgeConfig}.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface Bridge {
}
