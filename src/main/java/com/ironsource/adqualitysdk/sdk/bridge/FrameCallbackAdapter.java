/*
 * Forwards each Choreographer frame to the owning FrameLoopTask's run method and ignores the frame
 * timestamp.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameCallbackAdapter
        implements Choreographer.FrameCallback {

    private FrameLoopTask task;

    FrameCallbackAdapter(FrameLoopTask task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}
