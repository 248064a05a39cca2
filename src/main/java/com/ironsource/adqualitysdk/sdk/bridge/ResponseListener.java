/*
 * Either onSuccess receives the reply, or onFailure receives a possibly null reply with a message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told how a config request ended: with an answer, or without one ({@code null}) and a message.
 */
interface ResponseListener {

    void onSuccess(Response response);

    void onFailure(Response response, String message);
}
