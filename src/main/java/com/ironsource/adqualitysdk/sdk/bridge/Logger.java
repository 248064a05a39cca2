/*
 * Thin static wrappers over android.util.Log at debug, info, warn and error levels.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * The library's log lines, written to the Android log under the caller's tag.
 */
final class Logger {

    private Logger() {
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The data is joined by string concatenation, so null prints as null; for example, tag "T",
     * message "load" and data 3 log "load 3".
     */
    static void debug(String tag, String message, Object data) {
        Log.d(tag, message + " " + data);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void info(String tag, String message, Object data) {
        Log.i(tag, message + " " + data);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Passes the throwable to Log.e, so its stack trace is written with the message.
     */
    static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
