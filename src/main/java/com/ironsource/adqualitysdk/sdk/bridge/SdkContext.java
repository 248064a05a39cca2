/*
 * Supplies the integer id of the context a script node comes from.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Where a script node comes from, by its id.
 */
public interface SdkContext {

    int getId();
}
