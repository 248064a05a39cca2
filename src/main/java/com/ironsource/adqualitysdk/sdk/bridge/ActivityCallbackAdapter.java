/*
 * Ties the frame loop to the activity lifecycle: a pause stops the owning dispatcher's frames, and
 * a resume restarts them if listeners remain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityCallbackAdapter
        extends ActivityCallbacks {

    private StartFrameTask owner;

    ActivityCallbackAdapter(StartFrameTask task) {
        owner = task;
    }

    @Override
    public final void onPaused(Activity activity) {
        FrameDispatcher.stopFrames(owner.dispatcher);
    }

    @Override
    public final void onResumed(Activity activity) {
        FrameDispatcher.startFrames(owner.dispatcher);
    }
}
