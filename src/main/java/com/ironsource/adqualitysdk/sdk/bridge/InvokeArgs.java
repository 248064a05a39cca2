package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The context of one call from the script, handed on unchanged to the command or action that
 * serves it.
 */
final class InvokeArgs {
}
