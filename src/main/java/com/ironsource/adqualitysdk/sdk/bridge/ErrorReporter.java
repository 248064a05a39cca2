/*
 * Turns caught errors into error log lines through Logger, and the overloads only build the tag
 * and message. The five-argument form adds "remote: " and passes on to the four-argument form,
 * which puts "fatal: " in front, so both flags give "fatal: remote: message".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports an error that the library caught, as an error log line.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    /** Reports an error met while working for the given source (a context or a tag). */
    static void report(Object source, String message, Throwable error) {
        // String.valueOf turns a null source into "null" instead of throwing.
        Logger.error(String.valueOf(source), message, error);
    }

    /** Reports an error under a tag; {@code fatal} marks one that ends the work at hand. */
    public static void report(String tag, String message, Throwable error, boolean fatal) {
        Logger.error(tag, (fatal ? "fatal: " : "") + message, error);
    }

    /** As {@link #report(String, String, Throwable, boolean)}; {@code remote} marks one from a remote answer. */
    static void report(String tag, String message, Throwable error, boolean fatal, boolean remote) {
        report(tag, (remote ? "remote: " : "") + message, error, fatal);
    }

    /** Reports an uncaught error (a crash) under a tag, its title before its message. */
    static void report(String tag, String title, String message, Throwable cause) {
        // A title "crash" and a message "boom" log as "crash: boom".
        Logger.error(tag, title + ": " + message, cause);
    }
}
