// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

final class CipherState {
    static final Object lock = new Object();
    static int index, offset;

    // Hands the chars back as given.
    static char[] transform(long key, char[] chars, int offset) {
        return chars;
    }
}
