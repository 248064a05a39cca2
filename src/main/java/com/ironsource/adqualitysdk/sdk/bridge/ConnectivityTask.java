/*
 * Handles a connectivity broadcast as a task: when the intent's action matches a decoded name it
 * logs, then picks what to post to the main thread. Without the boolean extra it checks the
 * current network state and posts a connected or disconnected notification; with the extra set it
 * logs again and posts the late-disconnect notification. Each notify task is built with this
 * instance, and any exception, including one from a null action, is reported under the receiver's
 * log tag instead of propagating.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ConnectivityTask
        extends BaseTask {

    private static long decodeKey = -1189459337009657129L;

    private static int counter;

    final ConnectivityReceiver receiver;

    private Intent intent;

    private Context context;

    ConnectivityTask(ConnectivityReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    /**
     * Uses the first four chars of the prepared array as a repeating key: each char from index 4
     * on is XORed with key[i % 4] and with (i - 4) times decodeKey, keeping the low 16 bits, and
     * the key chars are dropped from the result. The shared XorDecoderState fields are guarded by
     * its lock.
     */
    private static String decodeString(String cipher, int offset) {
        char[] cipherChars = cipher != null ? cipher.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            char[] decoded = XorDecoderState.prepare(decodeKey, cipherChars, offset);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < decoded.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                decoded[XorDecoderState.index] = (char) (int) (decoded[XorDecoderState.index] ^ decoded[XorDecoderState.index % 4] ^ XorDecoderState.offset * decodeKey);
                XorDecoderState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    @Override
    public final void execute() {
        int counterTemp = counter + 39;
        int counterMod = counterTemp % 128;
        int parity = counterTemp % 2;
        try {
            if ((intent.getAction().equals(decodeString("",
                    TextUtils.getTrimmedLength("") + 1).intern()) ? 1 : 0) == 0) {
                return;
            }
            String tag = ConnectivityReceiver.getLogTag();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.debug(tag, decodeString("",
                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern());
            if (!intent.getBooleanExtra(decodeString("",
                    (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern(), false)) {
                if (ConnectivityReceiver.isNetworkConnected(context)) {
                    MainThread.runOnMain(new NotifyConnectedTask(this));
                    return;
                }
                MainThread.runOnMain(new NotifyDisconnectedTask(this));
                return;
            }
            Logger.debug(ConnectivityReceiver.getLogTag(), decodeString("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern());
            MainThread.runOnMain(new NotifyDisconnectedLateTask(this));
        } catch (Exception exception) {
            ErrorReporter.report(ConnectivityReceiver.getLogTag(), decodeString("",
                    1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), exception, false);
            return;
        }
        int counterTemp2 = counter + 107;
        int counterMod2 = counterTemp2 % 128;
        int parity2 = counterTemp2 % 2;
    }
}
