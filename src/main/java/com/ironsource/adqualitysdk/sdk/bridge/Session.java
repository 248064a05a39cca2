/*
 * A static shortcut to SessionManager's id, so its value changes after every reset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The session the library runs in; every tracked event carries its id.
 */
final class Session {

    private Session() {
    }

    /** The id of the current session, as {@link SessionManager} keeps it. */
    static String current() {
        return SessionManager.getInstance().getId();
    }
}
