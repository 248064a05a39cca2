/*
 * Declares no methods; it and its nested Kind are used only as types.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Builds the message {@link BridgeConfig#buildMessage} returns.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface PayloadBuilder {
    interface Kind {
    }
}
