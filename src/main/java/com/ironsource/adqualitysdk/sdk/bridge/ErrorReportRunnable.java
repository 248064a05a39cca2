/*
 * Task that reports a non-2xx HTTP response. It joins a decoded prefix, the status code, a second
 * decoded piece and the server message into one string. It passes that string, with the request,
 * to the listener reached through the ResponseHandler's EventGeneratedListener. Its decoder XORs
 * characters using the shared static fields of TextCipherState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

final class ErrorReportRunnable extends BaseTask{

    /**
     * Mixed into every decoded character. The cast to char keeps only its low 16 bits.
     */
    private static long cipherKey = -2939432315570696974L;
    private static int counter = 1;

    private ResponseHandler handler;
    private HttpRequest response;
    private int statusCode;
    private String message;

    ErrorReportRunnable(ResponseHandler handler,
                        HttpRequest response,
                        int statusCode,
                        String message) {
        this.handler = handler;
        this.response = response;
        this.statusCode = statusCode;
        this.message = message;
    }

    // Decodes a hidden string constant.
    private static String decodeString(String encoded, int multiplier) {
        // Each character becomes chars[i] ^ (i * multiplier) ^ cipherKey, because * binds tighter
        // than ^. At index 0 the multiplier term is 0, so only cipherKey changes that character.
        // The input is expected to be non-null.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (TextCipherState.lock) {
            TextCipherState.key = multiplier;
            char[] decoded = new char[chars.length];
            TextCipherState.index = 0;
            while (TextCipherState.index < chars.length) {
                decoded[TextCipherState.index] = (char) (chars[TextCipherState.index]
                        ^ TextCipherState.index * TextCipherState.key ^ cipherKey);
                TextCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final void execute() {
        // The text has the form prefix + statusCode + middle + message. For example, a 500 with
        // message M gives the prefix, then 500, then the middle piece, then M.
        this.handler.generatedListener.listener.onFailure(
                this.response,
                new StringBuilder()
                        .append(decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18839).intern())
                        .append(this.statusCode)
                        .append(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 41959).intern())
                        .append(this.message).toString()
        );
        int next = counter + 83;
        int round = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ErrorReportRunnable) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
