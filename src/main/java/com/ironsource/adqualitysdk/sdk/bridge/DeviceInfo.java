package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The device's details, as {@link BridgeConfig#getDeviceInfo} gives them.
 * A type only: {@link BridgeConfig} is handed in by the library's caller.
 */
public interface DeviceInfo {
}
