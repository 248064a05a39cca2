/*
 * Posts one JSON event to an address and keeps the server's status on the request. A request is
 * made from its address, then Sender.send writes the event on MainThread's single background
 * thread, stores the response code and message in the request, and calls the HttpCallback, which
 * reads them through getResponse. Both callbacks run on that background thread, not the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * A post of one event to the server at the given address, and the server's answer.
 */
final class HttpRequest {

    /** Makes the request for an address. */
    interface Factory {
        HttpRequest create(String url);
    }

    private final String url;
    /**
     * Null until a send has read the status; a failed send leaves it unchanged.
     */
    private Response.Status response;

    HttpRequest(String url) {
        this.url = url;
    }

    Response.Status getResponse() {
        return this.response;
    }

    /** Posts the event as JSON on a background thread and hands the answer to the callback. */
    static final class Sender {

        void send(final HttpRequest request, final JSONObject event, final HttpCallback callback) {
            MainThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection connection = null;
                    try {
                        // A malformed address throws MalformedURLException, which is an
                        // IOException, so it also ends in onFailure.
                        connection = (HttpURLConnection) new URL(request.url).openConnection();
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        OutputStream out = connection.getOutputStream();
                        // The event's toString is sent as UTF-8 bytes, and the stream is closed
                        // before the status is read.
                        out.write(event.toString().getBytes("UTF-8"));
                        out.close();
                        // getResponseCode completes the exchange; an HTTP error status such as 500
                        // still lands here as a response, not as a failure.
                        request.response = new Response.Status(connection.getResponseCode(), connection.getResponseMessage());
                    } catch (IOException e) {
                        // onFailure runs inside the catch, so it runs before finally disconnects;
                        // the return then skips onResponse.
                        callback.onFailure(request, e.toString());
                        return;
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    // Reached only when no IOException occurred, and after finally has already
                    // disconnected.
                    callback.onResponse(request);
                }
            });
        }
    }
}
