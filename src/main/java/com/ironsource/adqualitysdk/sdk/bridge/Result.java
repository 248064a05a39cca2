/*
 * Holds a single value of any type, null included, and never changes it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The value a script node or function gives back.
 */
public final class Result {

    private final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean asBoolean() {
        // Only Boolean.TRUE counts as true; the string "true", the number 1 and null all give
        // false.
        return Boolean.TRUE.equals(value);
    }
}
