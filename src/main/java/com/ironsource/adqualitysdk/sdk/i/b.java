// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.i;

final class b {
    static final Object ﻛ = new Object();
    static int ｋ, ﻐ;
    static char ﾒ;
}
