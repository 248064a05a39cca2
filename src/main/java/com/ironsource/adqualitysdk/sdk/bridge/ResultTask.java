/*
 * Attaches a result listener to the provider holder under a key, which is looked up when the task
 * runs rather than when it is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultTask extends BaseTask {
    private ProviderRegistry registry;
    private String key;
    private ProviderHolder.ResultListener listener;

    ResultTask(ProviderRegistry registry, String key, ProviderHolder.ResultListener listener) {
        this.registry = registry;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ProviderHolder providerHolder = registry.providers.get(key);
        // An unknown key drops the listener without notice.
        if (providerHolder != null) {
            providerHolder.addResultListener(listener);
        }
    }
}
