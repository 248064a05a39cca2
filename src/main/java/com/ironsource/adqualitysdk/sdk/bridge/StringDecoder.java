// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringDecoder {
    static final Object lock = new Object();
    static int index, mode, offset, state;

    // Hands the chars back as given.
    static char[] decodeChars(long key, char[] chars, int offset) {
        return chars;
    }

    // Hands the chars back as given.
    static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
