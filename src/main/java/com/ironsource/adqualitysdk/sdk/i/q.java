package com.ironsource.adqualitysdk.sdk.i;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of package i.
 */
final class q {

    private static final Handler ﻐ = new Handler(Looper.getMainLooper());

    private q() {
    }

    static Handler ｋ() {
        return ﻐ;
    }
}
