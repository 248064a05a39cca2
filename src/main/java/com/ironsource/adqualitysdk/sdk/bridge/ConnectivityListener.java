/*
 * Callback run when the device has a network connection again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told when the device is connected again.
 */
public interface ConnectivityListener {

    void onConnected();
}
