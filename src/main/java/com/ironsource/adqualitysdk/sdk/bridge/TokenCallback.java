/*
 * Receives a token string once, through onTokenReceived.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Receives the token that {@link BridgeConfig#buildKeyedString} reports once it has one.
 */
public interface TokenCallback {

    void onTokenReceived(String token);
}
