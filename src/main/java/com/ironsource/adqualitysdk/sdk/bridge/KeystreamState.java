// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

final class KeystreamState {
    /**
     * index and current are static and shared by every user, and lock is the object to hold while
     * using them.
     */
    static final Object lock = new Object();
    static int index;
    static char current;
}
