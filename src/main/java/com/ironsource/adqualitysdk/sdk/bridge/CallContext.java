/*
 * Resolves a name to its bound value in the script's scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The scope a script runs in: finds the value bound to a name.
 */
public interface CallContext {

    Object lookup(String name);
}
