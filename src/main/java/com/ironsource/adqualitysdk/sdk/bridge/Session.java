package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

/**
 * The session the library runs in; every tracked event carries its id.
 */
final class Session {

    private static final String CURRENT = UUID.randomUUID().toString();

    private Session() {
    }

    /** The id of the current session. */
    static String current() {
        return CURRENT;
    }
}
