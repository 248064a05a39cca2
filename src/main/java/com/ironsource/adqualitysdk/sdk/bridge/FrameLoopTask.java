/*
 * Performs one pass of the frame loop. While the dispatcher's flag is set, it runs every listener
 * from a copy and then reschedules itself: on the next Choreographer frame from API 16 on, or 50
 * ms later on older versions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.Iterator;

final class FrameLoopTask
        extends BaseTask {

    private FrameDispatcher owner;

    FrameLoopTask(FrameDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (this.owner.scheduled) {
            for (Iterator<ActionTask> iterator = FrameDispatcher.snapshotListeners(this.owner).iterator(); iterator.hasNext();) {
                iterator.next().run();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (this.owner.frameCallback == null) {
                    this.owner.frameCallback = new FrameCallbackAdapter(this);
                }
                Choreographer.getInstance().postFrameCallback(this.owner.frameCallback);
                return;
            }
            this.owner.handler.postDelayed(this, 50L);
            return;
        }
        // Once the flag is cleared, the cached callback is dropped, so a later loop builds an
        // adapter bound to its own task.
        this.owner.frameCallback = null;
    }
}
