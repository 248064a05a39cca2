package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports an uncaught error (a crash) as an error log line.
 */
final class ErrorReporter2 {

    private ErrorReporter2() {
    }

    static void report(String tag, String title, String message, Throwable cause) {
        Logger.error(tag, title + ": " + message, cause);
    }
}
