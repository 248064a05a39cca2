/*
 * Redeclares BaseTask's execute as abstract, so every subclass must supply its own work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A task whose work is written in {@link #execute()}.
 */
abstract class SafeTask extends BaseTask {

    @Override
    public abstract void execute();
}
