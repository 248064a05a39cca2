/*
 * Declares the touch callback; its boolean result tells whether the touch was consumed, and the
 * relaying wrapper is passed along.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * A view's touch listener, as its events name it; {@link TouchListener} hears the touches.
 */
final class TouchListenerWrapper {

    interface TouchListener {

        boolean onTouch(TouchListenerWrapper wrapper, View nativeView, MotionEvent event);
    }
}
