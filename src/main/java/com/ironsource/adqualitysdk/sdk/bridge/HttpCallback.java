/*
 * Receives the outcome of HttpRequest.Sender.send. onResponse comes after the status is stored,
 * and onFailure carries the exception text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told how a post to the server ended: its answer, or why it could not be sent.
 */
interface HttpCallback {

    void onResponse(HttpRequest request);

    void onFailure(HttpRequest request, String reason);
}
