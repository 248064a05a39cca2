// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.i.a_2;

final class BlockDecoder {
    /**
     * Guards index, left and right, which are static and shared by every user of this class.
     */
    static final Object lock = new Object();
    static int index, left, right;

    // The Feistel round function of package i.
    static int round(int value) {
        // Delegates to a_2 and returns its result unchanged.
        return a_2.ﻛ(value);
    }

    // Reverses the key schedule in place, as package i does.
    static void reverseKeys(int[] keys) {
        // Passes the same array to a_2, so any change it makes is seen by the caller.
        a_2.ﾒ(keys);
    }
}
