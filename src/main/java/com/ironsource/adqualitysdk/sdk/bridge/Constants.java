/*
 * String keys shared by the library's JSON builders and readers; the class holds constants only,
 * and its private constructor keeps it from being instantiated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of the JSON objects that the library builds and reads.
 */
public final class Constants {

    /** The key a stored JSON is reported under when no other is asked for. */
    static final String DEFAULT_KEY = "data";

    static final String KEY_DESCRIPTION = "description";
    /**
     * The only public key, so code outside the package can read or build the session entry with
     * it.
     */
    public static final String KEY_SESSION = "session";

    static final String KEY_PRIMARY_VALUE = "primaryValue";
    static final String KEY_FALLBACK_VALUE = "fallbackValue";
    static final String KEY_IDS = "ids";
    static final String KEY_URL = "url";
    static final String KEY_URLS = "urls";
    static final String KEY_TAG = "tag";
    static final String KEY_TAGS = "tags";
    static final String KEY_HOSTS = "hosts";
    static final String KEY_LABELS = "labels";
    static final String KEY_KEYS = "keys";
    static final String KEY_VALUES = "values";

    private Constants() {
    }
}
