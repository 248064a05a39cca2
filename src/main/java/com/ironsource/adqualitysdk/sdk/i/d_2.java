// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.i;

final class d_2 {
    static final class ｋ {
        static final int[][] ﻐ = {};
    }
}
