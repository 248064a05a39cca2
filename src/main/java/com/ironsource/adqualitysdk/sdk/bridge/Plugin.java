/*
 * Three lifecycle hooks with no arguments and no results; each implementation decides what they
 * do.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One of the parts a {@link ComponentManager} owns, started once the token arrives and paused and
 * stopped on destroy.
 */
public interface Plugin {

    void start();

    void pause();

    void stop();
}
