/*
 * On the main looper, registers the dispatcher's activity callbacks with the lifecycle registry
 * and starts frames. The null check makes each later scheduleFrame call do nothing, so the
 * callbacks are registered only once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartFrameTask
        extends BaseTask {

    final FrameDispatcher dispatcher;

    StartFrameTask(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        if (this.dispatcher.activityCallbacks == null) {
            this.dispatcher.activityCallbacks = new ActivityCallbackAdapter(this);
            LifecycleRegistry.getInstance().register(this.dispatcher.activityCallbacks);
            FrameDispatcher.startFrames(this.dispatcher);
        }
    }
}
