/*
 * Only holds the callback type; a ViewClickListener gets the wrapper and the clicked view for each
 * event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * A view's click listener, as its events name it; {@link ViewClickListener} hears the clicks.
 */
final class ClickListenerWrapper {

    interface ViewClickListener {

        void onViewEvent(ClickListenerWrapper wrapper, View nativeView);
    }
}
