/*
 * A marker interface with an empty nested State type; it declares no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Picks fields for {@link BridgeConfig}'s field look-ups.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface FieldFilter {
    interface State {
    }
}
