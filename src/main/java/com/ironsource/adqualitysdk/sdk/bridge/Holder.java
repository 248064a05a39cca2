package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds a target that {@link BridgeConfig#createHolder} wraps.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface Holder<T> {
}
