/*
 * Process-wide singleton, created when the class loads, that keeps the BridgeInvoker handed in by
 * the host SDK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds what the host SDK hands the library.
 */
public final class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    /**
     * Null until the host calls setBridgeInvoker, and getBridgeInvoker returns null before then.
     */
    private BridgeInvoker bridgeInvoker;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    BridgeInvoker getBridgeInvoker() {
        return bridgeInvoker;
    }

    /** Sets what runs the host SDK's methods that a script asks for. */
    public void setBridgeInvoker(BridgeInvoker bridgeInvoker) {
        this.bridgeInvoker = bridgeInvoker;
    }
}
