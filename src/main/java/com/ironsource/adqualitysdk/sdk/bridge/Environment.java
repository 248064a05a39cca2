/*
 * Two static readings: wall-clock time in ms since the epoch, and the device's API level from
 * Build.VERSION.SDK_INT.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;

/**
 * The time and the Android version that a loaded config is stamped with.
 */
final class Environment {

    private Environment() {
    }

    static long getTimestamp() {
        // Wall-clock time, so it moves if the device clock is changed.
        return System.currentTimeMillis();
    }

    static int getVersion() {
        return Build.VERSION.SDK_INT;
    }
}
