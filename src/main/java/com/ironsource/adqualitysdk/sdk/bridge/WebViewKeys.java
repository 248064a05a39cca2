/*
 * Makes a String key from a web view's hashCode in hex; for example, a hash of 255 gives "ff".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Keys of web views: the hex form of the view's hash, as package i keys a hashed web view.
 */
final class WebViewKeys {

    private WebViewKeys() {
    }

    static Object forView(WebView view) {
        return Integer.toHexString(view.hashCode());
    }
}
