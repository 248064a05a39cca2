/*
 * Attaches a state listener to the provider holder under a key. The lookup happens when the task
 * runs, so a holder created after construction is still found.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StateUpdateTask extends BaseTask {
    private ProviderRegistry registry;
    private String key;
    private ProviderHolder.StateListener listener;

    StateUpdateTask(ProviderRegistry registry, String key, ProviderHolder.StateListener listener) {
        this.registry = registry;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ProviderHolder providerHolder = registry.providers.get(key);
        // An unknown key drops the listener.
        if (providerHolder != null) {
            providerHolder.addStateListener(listener);
        }
    }
}
