/*
 * A static name mapping that returns its argument itself, with null staying null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Decodes the names a script uses. Their tables are empty here, so a name is handed back as given.
 */
final class Strings {

    private Strings() {
    }

    static String decode(String name) {
        return name;
    }
}
