package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Registers a result listener on the keyed provider at run time. Nothing happens if no provider
 * has that key.
 */
final class ResultTask extends BaseTask {
    private ProviderRegistry registry;
    private String current;
    private ProviderHolder.ResultListener listener;

    ResultTask(ProviderRegistry providerRegistry, String str, ProviderHolder.ResultListener resultListener) {
        registry = providerRegistry;
        current = str;
        listener = resultListener;
    }

    @Override
    public final void run() {
        ProviderHolder providerHolder = registry.providers.get(current);
        if (providerHolder != null) {
            providerHolder.addResultListener(listener);
        }
    }
}
