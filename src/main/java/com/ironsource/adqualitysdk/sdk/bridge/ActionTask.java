package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An action run on each frame by {@link FrameDispatcher}, or on demand.
 */
interface ActionTask extends Runnable {
}
