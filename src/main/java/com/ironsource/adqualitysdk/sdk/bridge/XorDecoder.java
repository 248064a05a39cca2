// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorDecoder {
    static final Object LOCK = new Object();
    static int index, key;
}
