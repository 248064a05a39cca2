/*
 * Package i's single Handler bound to the main looper; tasks posted through it run on the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of package i.
 */
final class MainHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    static Handler handler() {
        return HANDLER;
    }
}
