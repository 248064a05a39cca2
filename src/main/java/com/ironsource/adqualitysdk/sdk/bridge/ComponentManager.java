package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base for a manager that owns a list of plugins and keeps the latest non-empty token.
 */
public abstract class ComponentManager implements Component {

    private Context appContext;
    private BridgeConfig config;
    private List<Plugin> components;
    private String token;

    public ComponentManager(Context context, BridgeConfig bridgeConfig) {
        appContext = context.getApplicationContext();
        config = bridgeConfig;
        components = new ArrayList<Plugin>();
        new JSONObject();
    }

    /**
     * Returns a copy, so callers can iterate or change it without touching the internal list.
     * Returns an empty list if the field is null.
     */
    protected final synchronized List<Plugin> getComponents() {
        if (components != null) {
            return new ArrayList<Plugin>(components);
        }
        return new ArrayList<Plugin>();
    }

    protected final synchronized String getToken() {
        return token;
    }

    // Empty tokens are ignored so the last known token is kept
    private synchronized void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
        }
    }

    @Override
    public abstract void loadData(String componentsVersion, List<Object> values);

    public final Context getAppContext() {
        return appContext;
    }

    public final BridgeConfig getConfig() {
        return config;
    }

    public final void addComponent(Plugin component) {
        components.add(component);
    }

    @Override
    public final void destroy() {
        // Each component is paused, then stopped, in list order.
        for (Plugin component : components) {
            component.pause();
            component.stop();
        }
        // The list is cleared later on the main thread, so components stay in it until that task
        // runs.
        MainThread.post(new BaseTask() {
            @Override
            public final void run() {
                components.clear();
            }
        });
    }

    /**
     * Applies the given token to this component manager.
     *
     * @param token token to be applied
     */
    public void onDataError(String token) {
        setToken(token);
    }

    /**
     * Applies the given token, then the token built by the config; once the config
     * reports a token, it is applied and all components are started.
     *
     * @param token                  token to be applied first
     * @param remoteEngineVersion    first value passed to the config
     * @param nativeFrameworkVersion second value passed to the config
     */
    public void onLoaded(String token, String remoteEngineVersion, String nativeFrameworkVersion) {
        setToken(token);
        // The value returned by buildKeyedString is applied right away. A later non-empty token
        // from the callback replaces it.
        setToken(config.buildKeyedString(remoteEngineVersion, nativeFrameworkVersion, new TokenCallback() {
            @Override
            public final void onTokenReceived(String receivedToken) {
                // An empty callback token keeps the previous token, but the components are still
                // started.
                setToken(receivedToken);
                for (Plugin component : components) {
                    component.start();
                }
            }
        }));
    }

    public String getDisplayName() {
        return getName();
    }

    @Override
    public abstract String getVersion();

    @Override
    public abstract String getSdkVersion();

    @Override
    public abstract String getAdapterVersion();

    @Override
    public abstract String getName();

    @Override
    public abstract String getPackageName();

    @Override
    public abstract String getClassName();

    @Override
    public abstract void initialize();

    @Override
    public abstract String getDescription();
}
