// State of the string decoders; the tables are empty, so nothing is decoded.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RotationCipherState {
    /**
     * The static index, rotation and current are shared by every user; lock is the object to hold
     * around them.
     */
    public static final Object lock = new Object();
    public static int index, rotation;
    public static char current;
}
