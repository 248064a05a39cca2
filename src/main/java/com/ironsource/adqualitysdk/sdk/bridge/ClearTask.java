/*
 * Removes every provider from the registry, then sets the registry's map to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearTask extends BaseTask {
    private ProviderRegistry registry;

    ClearTask(ProviderRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void run() {
        registry.providers.clear();
        registry.providers = null;
    }
}
