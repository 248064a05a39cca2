/*
 * Base for one ad network's bridge: a subclass supplies its named actions, class look-up and
 * version, and dispatchEvent logs each wrapped-listener callback at debug level under the
 * mediation name given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.Map;

/**
 * Base of a bridge to one ad network's SDK: names that SDK's classes and actions for the script
 * and reports the callbacks of the listeners it wraps.
 */
public abstract class BaseBridge {

    private final String name;

    BaseBridge(String mediationName, BridgeConfig config) {
        this.name = mediationName;
    }

    /** Reports one callback of a wrapped listener under the event's name, with its values. */
    final void dispatchEvent(AdEventListener listener, InvokeArgs args, String event, Object... values) {
        // Arrays.asList gives a fixed-size list backed by the varargs array; with no values the
        // logged list is empty.
        Logger.debug(name, event, Arrays.asList(values));
    }

    abstract Map<String, ActionHandler> createActions();

    abstract Class findClass(String name);

    public abstract String getVersion();
}
