/*
 * Singleton holding the current session id, which reset replaces with a new random UUID.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

/**
 * The current session, which a config answer can ask to start anew.
 */
final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    /**
     * Set when the singleton is created, so an id exists before any reset; synchronized access
     * lets readers see the latest id.
     */
    private String id = UUID.randomUUID().toString();

    private SessionManager() {
    }

    static SessionManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new session, with a new id. */
    synchronized void reset() {
        id = UUID.randomUUID().toString();
    }

    synchronized String getId() {
        return id;
    }
}
