// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.i;

final class RoundTables {
    static final class Holder {
        /**
         * An empty array, created only when Holder is first used, so TABLES.length is 0.
         */
        static final int[][] TABLES = {};
    }
}
