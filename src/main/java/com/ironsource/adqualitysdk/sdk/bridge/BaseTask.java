/*
 * run delegates to execute, which does nothing by default, so overriding either one gives the task
 * its work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A unit of work handed to a {@link android.os.Handler} or a thread. Subclasses override
 * either {@link #run()} or {@link #execute()}.
 */
abstract class BaseTask implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public void execute() {
    }
}
