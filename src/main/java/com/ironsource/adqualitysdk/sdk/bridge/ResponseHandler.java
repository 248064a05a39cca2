/*
 * HttpCallback for one EventGeneratedListener that sorts HTTP outcomes and posts the matching
 * task. A 2xx status logs the listener's events, tracks each store's source and posts
 * EventSuccessRunnable. Any other status posts ErrorReportRunnable; a 403 first posts a
 * CallbackRunnable per pending authorization listener, and other statuses are logged as warnings.
 * Transport failures go to EventFailureRunnable. Log strings come from a shift, rotate and reverse
 * decoder that uses RotationCipherState's static fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.HttpURLConnection;
import java.util.List;

final class ResponseHandler implements HttpCallback {

    /**
     * Subtracted from every character after the caller's offset has been added.
     */
    private static int cipherOffset = 39;
    private static int counter = 1;

    /**
     * Supplies the owner, events, stores and final HttpCallback used by every branch below.
     */
    final EventGeneratedListener generatedListener;

    ResponseHandler(EventGeneratedListener generatedListener) {
        this.generatedListener = generatedListener;
    }

    // Decodes a hidden string constant.
    private static String decodeString(int length, int rotation, boolean reverse, String encoded, int offset) {
        // The steps run in order: shift each of the first length characters by offset -
        // cipherOffset, rotate left by rotation, then reverse if asked. For example, "abcde" with
        // rotation 2 becomes "cdeab", and reversing that gives "baedc". The input needs at least
        // length characters.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (RotationCipherState.lock) {
            char[] decoded = new char[length];
            RotationCipherState.index = 0;
            while (RotationCipherState.index < length) {
                RotationCipherState.current = chars[RotationCipherState.index];
                decoded[RotationCipherState.index] = (char) (RotationCipherState.current + offset);
                decoded[RotationCipherState.index] -= cipherOffset;
                RotationCipherState.index++;
            }
            if (rotation > 0) {
                RotationCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Left rotation: the first rotation characters move to the end and the rest shift
                // to the front. rotation must not exceed length.
                System.arraycopy(copy, 0, decoded, length - RotationCipherState.rotation, RotationCipherState.rotation);
                System.arraycopy(copy, RotationCipherState.rotation, decoded, 0, length - RotationCipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                RotationCipherState.index = 0;
                while (RotationCipherState.index < length) {
                    reversed[RotationCipherState.index] = decoded[length - RotationCipherState.index - 1];
                    RotationCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final void onResponse(HttpRequest request) {
        boolean success = true;
        int statusCode = request.getResponse().getCode();
        String responseMessage = request.getResponse().getMessage();

        // Only 200 through 299 count as success. For example, 204 succeeds, while 301, 403 and 500
        // all take the failure path.
        if (statusCode >= 200 && statusCode <= 299) {
            int length = View.resolveSizeAndState(0, 0, 0) + 9;
            int rotation = TextUtils.indexOf("", '0', 0) + 7;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.info(decodeString(length, rotation, false, "",
                            144 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
                    decodeString(37 - Drawable.resolveOpacity(0, 0), 28 - Color.green(0), true, "",
                            132 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    this.generatedListener.events);
        } else {
            // A 403 notifies the pending authorization listeners instead of logging a warning, but
            // it still ends in the failure report below.
            if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                // The owner's monitor is held while its pending listener list is walked. Each
                // listener is wrapped in a task and posted rather than called here.
                synchronized (this.generatedListener.owner) {
                    for (AuthorizationState.Listener callback : EventTracker.getPendingListeners(this.generatedListener.owner)) {
                        MainThread.post(new CallbackRunnable(callback));
                    }
                }
            } else {
                Logger.warn(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9,
                                6 - TextUtils.indexOf("", "", 0, 0), false, "",
                                143 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                        new StringBuilder()
                                .append(decodeString(View.MeasureSpec.getMode(0) + 51, 9 - KeyEvent.keyCodeFromString(""),
                                        true, "", 133 - ExpandableListView.getPackedPositionGroup(0L)).intern())
                                .append(statusCode)
                                .append(decodeString(-TextUtils.indexOf("", '0', 0, 0), 1 - (android.os.Process.myTid() >> 22),
                                        false, "", 71 - Color.red(0)).intern())
                                .append(responseMessage).toString());
            }
            success = false;
        }

        // On success, every store in the listener's list has its source passed to the owner's
        // source tracker before the success task is posted.
        if (success) {
            for (JsonStore store : (List<JsonStore>) this.generatedListener.stores) {
                EventTracker.getSourceTracker(this.generatedListener.owner).track(store.getSource());
            }
            MainThread.post(new EventSuccessRunnable(this, request));
        } else {
            // The failure task carries the status code and the server message so that
            // ErrorReportRunnable can build its text.
            MainThread.post(new ErrorReportRunnable(this, request, statusCode, responseMessage));
        }
    }

    @Override
    public final void onFailure(HttpRequest request, String reason) {
        // Transport-level failures skip all status handling and pass the reason straight through.
        MainThread.post(new EventFailureRunnable(this, request, reason));
        int next = counter + 9;
        int round = next % 128;
        int parity = next % 2;
    }
}
