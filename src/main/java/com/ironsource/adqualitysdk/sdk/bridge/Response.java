/*
 * An HTTP reply whose fields are all final; the body stays text and is parsed again on every
 * getJson call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * An HTTP answer: its status, its body read as JSON and its headers.
 */
final class Response {

    private final Status status;
    private final String body;
    private final Map<String, List<String>> headers;

    Response(int code, String message, String body, Map<String, List<String>> headers) {
        this.status = new Status(code, message);
        this.body = body;
        this.headers = headers;
    }

    Status getStatus() {
        return status;
    }

    JSONObject getJson() throws JSONException {
        // Throws JSONException when the body is not a JSON object, such as an array or plain text;
        // each call returns a new object.
        return new JSONObject(body);
    }

    Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Only the status code and message; HttpRequest stores one of these without any body or
     * headers.
     */
    static final class Status {

        private final int code;
        private final String message;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        int getCode() {
            return code;
        }

        String getMessage() {
            return message;
        }
    }
}
