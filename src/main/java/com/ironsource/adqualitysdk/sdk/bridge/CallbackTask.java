package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Passes the request to the provider with the given key when run. Unknown keys are ignored, and
 * the boolean argument is not kept.
 */
final class CallbackTask extends BaseTask {
    private ProviderRegistry registry;
    private String current;
    private Request request;

    CallbackTask(ProviderRegistry providerRegistry, String str, Request request, boolean z) {
        registry = providerRegistry;
        current = str;
        this.request = request;
    }

    @Override
    public final void run() {
        ProviderHolder providerHolder = registry.providers.get(current);
        if (providerHolder != null) {
            providerHolder.request(request);
        }
    }
}
