package com.ironsource.adqualitysdk.sdk.i;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/**
 * The posted step of {@code ad.h}: keeps the web views in the session, then reports with the
 * first of them, as {@code h} does through {@code w}'s {@code ｋ} (which {@code ad} overrides).
 */
final class ad$a implements Runnable {
    private final ad c;
    private final Object b;
    private final List<WebView> views;
    private final JSONObject data;

    ad$a(ad tracker, Object target, List<WebView> views, JSONObject data) {
        this.c = tracker;
        this.b = target;
        this.views = views;
        this.data = data;
    }

    @Override
    public final void run() {
        c.o(b, views);
        c.onShown(data, views.get(0), b);
    }
}
