/*
 * Only the nested listener type; the class can't be instantiated, since its sole constructor is
 * private.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the listener told when the server refuses the library's events.
 */
final class AuthorizationState {

    /** Told on the main thread when an event post is answered 403. */
    interface Listener {
        void onAccessDenied();
    }

    private AuthorizationState() {
    }
}
