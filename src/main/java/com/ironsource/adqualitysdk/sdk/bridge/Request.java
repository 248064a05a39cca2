/*
 * Implementations fetch the value for the key and answer through provider.setValue; until they do,
 * the provider stays pending.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Fetches a provider's value; handed in by the caller and answered through
 * {@link ProviderHolder#setValue}.
 */
interface Request {
    void send(String key, ProviderHolder provider);
}
