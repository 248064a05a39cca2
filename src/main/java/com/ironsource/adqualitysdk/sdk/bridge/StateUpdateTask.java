package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Adds a state listener to the provider with the given key when run. An unknown key is ignored.
 */
final class StateUpdateTask extends BaseTask {
    private ProviderRegistry registry;
    private String current;
    private ProviderHolder.StateListener listener;

    StateUpdateTask(ProviderRegistry providerRegistry, String str, ProviderHolder.StateListener stateListener) {
        registry = providerRegistry;
        current = str;
        listener = stateListener;
    }

    @Override
    public final void run() {
        // The lookup happens at run time, so a provider created after this task was built is still
        // found.
        ProviderHolder providerHolder = registry.providers.get(current);
        if (providerHolder != null) {
            providerHolder.addStateListener(listener);
        }
    }
}
