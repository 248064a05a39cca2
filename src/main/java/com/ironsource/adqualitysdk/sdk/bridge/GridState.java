// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

final class GridState {
    /**
     * Guards the shared static index, row, column and character fields below.
     */
    static final Object lock = new Object();
    static int index, row1, col1, row2, col2;
    static char firstChar, secondChar;
}
