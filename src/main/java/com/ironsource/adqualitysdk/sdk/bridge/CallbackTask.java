/*
 * Forwards a stored request to the provider holder registered under a key, which is looked up only
 * when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackTask extends BaseTask {
    private ProviderRegistry registry;
    private String key;
    private Request request;

    CallbackTask(ProviderRegistry registry, String key, Request request, boolean flag) {
        this.registry = registry;
        this.key = key;
        this.request = request;
    }

    @Override
    public final void run() {
        ProviderHolder providerHolder = registry.providers.get(key);
        // An unknown key yields null, and the request is then dropped silently.
        if (providerHolder != null) {
            providerHolder.request(request);
        }
    }
}
