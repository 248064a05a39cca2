/*
 * A mutable pair whose package-visible fields are set and read directly by its users.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The call context and bridge that a deferred call runs against.
 */
final class TaskHolder {

    CallContext callContext;

    BridgeContext bridge;
}
