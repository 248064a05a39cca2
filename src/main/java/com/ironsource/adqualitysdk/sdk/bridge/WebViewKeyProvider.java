/*
 * Keys each WebView for AdSession with whatever WebViewKeys.forView returns for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewKeyProvider extends AdSession {
    WebViewKeyProvider() {
    }

    @Override
    final Object getKey(WebView view) {
        return WebViewKeys.forView(view);
    }
}
