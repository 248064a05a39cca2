package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * A tracked ad session, which tells its web views apart by a key.
 */
abstract class AdSession {

    /** The key the session keeps the given web view under. */
    abstract Object getKey(WebView view);
}
