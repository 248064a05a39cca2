package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The current session, which a config answer can ask to start anew.
 */
final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private long startTime = System.currentTimeMillis();

    private SessionManager() {
    }

    static SessionManager getInstance() {
        return INSTANCE;
    }

    synchronized void reset() {
        startTime = System.currentTimeMillis();
    }
}
