/*
 * Wraps the script's integer code unchanged; fromCode makes a new instance on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A signal value a script sets by its code.
 */
final class SignalValue {

    private final int value;

    private SignalValue(int value) {
        this.value = value;
    }

    static SignalValue fromCode(int code) {
        return new SignalValue(code);
    }

    int getValue() {
        return value;
    }
}
