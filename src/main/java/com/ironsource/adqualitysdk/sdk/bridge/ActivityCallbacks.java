/*
 * Receives an activity's resume and pause events; both methods do nothing by default, so a
 * subclass overrides only the one it needs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told by {@link LifecycleRegistry} when an activity of the app is resumed or paused.
 */
abstract class ActivityCallbacks {

    public void onPaused(Activity activity) {
    }

    public void onResumed(Activity activity) {
    }
}
