package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A listener that stands in front of an ad network's own listener and reports its callbacks.
 */
interface AdEventListener {

    /** The ad network's listener it forwards to. */
    Object getWrapped();
}
