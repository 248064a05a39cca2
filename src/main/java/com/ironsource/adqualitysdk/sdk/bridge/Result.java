package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The value a script node or function gives back.
 */
final class Result {

    private final Object value;

    Result(Object value) {
        this.value = value;
    }

    Object getValue() {
        return value;
    }

    boolean asBoolean() {
        return Boolean.TRUE.equals(value);
    }
}
