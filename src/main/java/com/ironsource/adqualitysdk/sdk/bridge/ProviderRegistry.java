package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds providers by key. Tasks in this package read and replace its map directly.
 */
public final class ProviderRegistry {

    Map<String, ProviderHolder> providers;
    
    public ProviderRegistry() {
        providers = new HashMap<String, ProviderHolder>();
        
        new Handler(Looper.getMainLooper());

    }

    final void createProvider(String key) {
        // A second call with the same key replaces the earlier holder.
        providers.put(key, new ProviderHolder(key));
    }
    
    final String getProviderValue(String key) {
        return providers.get(key).getValue();
    }
    
        /**
     * We have reached a completed state when no provider is still pending.
     *
     * @return true when this is fully initialized
     */
    public final synchronized boolean isReady() {
        // Iterates over a copy of the values. An empty registry counts as ready.
        for (ProviderHolder provider: new ArrayList<ProviderHolder>(providers.values())) {
            if (provider.isPending()) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Public interface for observers to this registry.
     */
    public interface ReadyListener extends ViewFinder {
    }
}
