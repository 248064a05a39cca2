/*
 * Watches connectivity broadcasts for the application and passes the result to a set of listeners.
 * The constructor registers the receiver with the application context. onReceive hands each
 * broadcast to a ConnectivityTask through MainThread. The Notify tasks, which hold a
 * ConnectivityTask, then set the enabled flag and call notifyListeners or pauseListeners. Adding,
 * removing and snapshotting listeners share this object's monitor, and listeners are walked on a
 * copy outside the lock. The log tag, the filter action, the service name and the log text all
 * come from decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver
        extends BroadcastReceiver {

    /**
     * Lookup table indexed by decodeString; set only by initDecoder.
     */
    private static char[] keyChars;

    /**
     * Subtracted from every character looked up in decodeString.
     */
    private static int keyOffset;

    private static boolean useChars;

    /**
     * Checked before useChars, so when both flags are true the raw-bytes branch is taken.
     */
    private static boolean useBytes;

    // Counters driving the parity checks spread through this class
    static int counter;

    /**
     * Decoded once during class initialization and reused by every log call and by getLogTag.
     */
    private static String LOG_TAG;

    static int counterState;

    /**
     * Guarded by this object's monitor; written by setEnabled and read by isEnabled, and false
     * until a connected notification sets it.
     */
    private boolean enabled = false;

    /**
     * A HashSet, so adding the same listener twice keeps one entry; it is only touched under this
     * object's monitor.
     */
    private Set<ConnectivityListener> listeners = new HashSet<>();

    /**
     * The application context keeps the registration independent of any single activity;
     * unregister must use this same context.
     */
    private Context appContext;

    static {
        // counterState gets its start value before initDecoder and the first decodeString call
        // run.
        counterState = 1;
        initDecoder();
        // Color.red(0) is 0, so the offset passed here is 127.
        LOG_TAG = decodeString(null, Color.red(0) + 127, null, "").intern();
        // Reducing modulo 128 keeps counterState in 0..127, as every counter update in this class
        // does.
        int counterTemp = counter + 53;
        counterState = counterTemp % 128;
        int parity = counterTemp % 2;
    }

    public ConnectivityReceiver(Context context) {
        this.appContext = context.getApplicationContext();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of a running device's uptime is 1, so the offset is 126 + 1 = 127, matching the
        // other call sites.
        Logger.info(LOG_TAG, decodeString(null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null, "").intern());
        IntentFilter intentFilter = new IntentFilter();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) returns 0, so this offset is also 127, and the filter gets
        // exactly one action.
        intentFilter.addAction(decodeString(null, 127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), null, "").intern());
        // Registration takes effect at once; a broadcast that arrives before any listener is added
        // finds an empty set.
        this.appContext.registerReceiver(this, intentFilter);
    }

    /**
     * Copies under the same lock that addListener and removeListener take. Callers can then
     * iterate the copy without holding the lock, and a listener that adds or removes listeners
     * during the walk causes no ConcurrentModificationException.
     */
    private synchronized Set<ConnectivityListener> snapshotListeners() {
        Set<ConnectivityListener> snapshot = new HashSet<>(this.listeners);
        int counterTemp = counterState + 97;
        counter = counterTemp % 128;
        if ((counterTemp % 2 != 0 ? 65 : 11) != 11) {
            try {
                int length = ((Object[]) null).length;
                return snapshot;
            } catch (Throwable th) {
                throw th;
            }
        }
        return snapshot;
    }

    /**
     * Returns null for a null context, and otherwise the system service's active network, which
     * can also be null when no network is active.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        int counterTemp = counter + 85;
        counterState = counterTemp % 128;
        int parity = counterTemp % 2;
        if ((context != null ? 16 : 89) != 89) {
            // The tap timeout is far below 65536 ms, so the shift yields 0 and the offset is 127.
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(decodeString(null,
                    (ViewConfiguration.getTapTimeout() >> 16) + 127, null, "").intern()))
                    .getActiveNetworkInfo();
            int counterTemp2 = counterState + 115;
            counter = counterTemp2 % 128;
            int parity2 = counterTemp2 % 2;
            return networkInfo;
        }
        return null;
    }

    /**
     * Gives the package the tag the receiver logs with; both parity branches return LOG_TAG.
     */
    static String getLogTag() {
        int counterTemp = counter + 27;
        counterState = counterTemp % 128;
        String tag;
        if ((counterTemp % 2 == 0 ? 1 : 0) != 1) {
            tag = LOG_TAG;
        } else {
            tag = LOG_TAG;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return tag;
    }

    // Decodes from the bytes, the characters or the codes depending on the decoder flags
    private static String decodeString(String cipher, int offset, int[] codes, String raw) {
        // The whole body sits in a try, so the checked encoding exception and any lookup failure
        // leave unchecked through sneakyThrow.
        try {
            byte[] bytes = null;
            char[] cipherChars = null;

            if (raw != null) {
                // ISO-8859-1 maps each char from 0 to 255 to one byte, so bytes.length equals
                // raw.length(). Java bytes are signed, so chars above 127 become negative before
                // offset is added.
                bytes = raw.getBytes("ISO-8859-1");
            }

            if (cipher != null) {
                cipherChars = cipher.toCharArray();
            }
            String result;
            // DecodeState.index and DecodeState.length are shared static fields, so each loop runs
            // under DecodeState.lock to keep concurrent decodes from overwriting each other's
            // position.
            synchronized (DecodeState.lock) {
                char[] table = keyChars;
                int shift = keyOffset;
                if (useBytes) {
                    char[] chars = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output is built in reverse. For a two-byte input b0 b1, chars[0] is
                        // table[b1 + offset] - shift and chars[1] is table[b0 + offset] - shift.
                        chars[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(chars);
                }
                // Walks the input backwards like the byte branch, but subtracts offset from each
                // code before the lookup.
                if (useChars) {
                    char[] chars = new char[DecodeState.length = cipherChars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        chars[DecodeState.index] = (char) (table[cipherChars[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(chars);
                }
                // Reached only when both flags are false; it does the same reverse walk and
                // subtraction as the character branch.
                char[] chars = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    chars[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                    DecodeState.index++;
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected, and in that
     * case it logs the network type name.
     */
    static boolean isNetworkConnected(Context context) {
        int counterTemp = counter + 69;
        counterState = counterTemp % 128;
        NetworkInfo networkInfo;
        // Both parity branches fetch the active network once and return false when there is none.
        if (counterTemp % 2 == 0) {
            networkInfo = getActiveNetworkInfo(context);
            int hasInfo;
            try {
                ((ConnectivityReceiver) null).hashCode();
                hasInfo = networkInfo != null ? 1 : 0;
            } catch (Throwable th) {
                throw th;
            }
            if (hasInfo == 0) {
                int counterTemp2 = counterState + 111;
                counter = counterTemp2 % 128;
                int parity2 = counterTemp2 % 2;
                return false;
            }
        } else {
            networkInfo = getActiveNetworkInfo(context);
            if ((networkInfo != null ? 93 : 54) == 54) {
                int counterTemp2 = counterState + 111;
                counter = counterTemp2 % 128;
                int parity2 = counterTemp2 % 2;
                return false;
            }
        }
        // networkInfo is non-null here; an active network that is not yet connected falls through
        // to false.
        if (networkInfo.isConnected()) {
            // The type name sits between two decoded pieces. TextUtils.indexOf("", "") is 0 and
            // the key repeat delay shifted by 16 is 0, so both offsets are 127.
            Logger.debug(LOG_TAG, new StringBuilder()
                    .append(decodeString(null, 127 - TextUtils.indexOf("", ""), null, "").intern())
                    .append(networkInfo.getTypeName())
                    .append(decodeString(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern())
                    .toString());
            return true;
        }
        int counterTemp3 = counterState + 111;
        counter = counterTemp3 % 128;
        int parity3 = counterTemp3 % 2;
        return false;
    }

    /**
     * Synchronized so this write is seen by the synchronized read in isEnabled on any thread.
     */
    final synchronized void setEnabled(boolean enabledValue) {
        int counterTemp = counterState + 99;
        counter = counterTemp % 128;
        int parity = counterTemp % 2;
        this.enabled = enabledValue;
        int counterTemp2 = counterState + 29;
        counter = counterTemp2 % 128;
        if ((counterTemp2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The broadcast is not handled inline. A ConnectivityTask carrying this receiver, the
        // intent and the context goes to MainThread.runAsync, and onReceive returns without
        // waiting for it.
        MainThread.runAsync(new ConnectivityTask(this, intent, context));
        int counterTemp = counterState + 59;
        counter = counterTemp % 128;
        if ((counterTemp % 2 != 0 ? 46 : 85) != 46) {
            return;
        }
        try {
            int result = 94 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Walks a snapshot of the listeners, so an add or remove on another thread cannot disturb the
     * iteration.
     */
    public final void pauseListeners() {
        int counterTemp = counter + 113;
        counterState = counterTemp % 128;
        Iterator<ConnectivityListener> iterator;
        if ((counterTemp % 2 == 0 ? 1 : 0) != 0) {
            iterator = snapshotListeners().iterator();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            iterator = snapshotListeners().iterator();
        }
        while ((iterator.hasNext() ? 0 : 1) != 1) {
            int counterTemp2 = counterState + 97;
            counter = counterTemp2 % 128;
            int parity2 = counterTemp2 % 2;
            iterator.next();
        }
        int counterTemp3 = counter + 17;
        counterState = counterTemp3 % 128;
        int parity3 = counterTemp3 % 2;
    }

    /**
     * Removing a listener that was never added leaves the HashSet unchanged.
     */
    public final synchronized void removeListener(ConnectivityListener listener) {
        int counterTemp = counterState + 51;
        counter = counterTemp % 128;
        int parity = counterTemp % 2;
        this.listeners.remove(listener);
        int counterTemp2 = counter + 25;
        counterState = counterTemp2 % 128;
        int parity2 = counterTemp2 % 2;
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so call this once per constructed receiver. Both branches unregister from the
     * application context.
     */
    public final void unregister() {
        int counterTemp = counterState + 13;
        counter = counterTemp % 128;
        if ((counterTemp % 2 != 0 ? 73 : 58) != 73) {
            appContext.unregisterReceiver(this);
        } else {
            appContext.unregisterReceiver(this);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Shares the lock with snapshotListeners, so a listener added during a notification pass is
     * first seen on the next pass.
     */
    public final synchronized void addListener(ConnectivityListener listener) {
        int counterTemp = counterState + 99;
        counter = counterTemp % 128;
        if ((counterTemp % 2 != 0 ? 85 : 55) != 85) {
            listeners.add(listener);
        } else {
            listeners.add(listener);
            try {
                ((ConnectivityReceiver) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int counterTemp2 = counter + 121;
        counterState = counterTemp2 % 128;
        int parity2 = counterTemp2 % 2;
    }

    public final synchronized boolean isEnabled() {
        int counterTemp = counterState + 33;
        counter = counterTemp % 128;
        int parity = counterTemp % 2;
        boolean enabledFlag = this.enabled;
        int counterTemp2 = counterState + 83;
        counter = counterTemp2 % 128;
        int parity2 = counterTemp2 % 2;
        return enabledFlag;
    }

    /**
     * Calls onConnected on each listener in a copy of the set, outside the lock, so a listener may
     * add or remove listeners from its callback; an empty set makes this a no-op.
     */
    public final void notifyListeners() {
        int counterTemp = counterState + 83;
        counter = counterTemp % 128;
        Iterator<ConnectivityListener> iterator;
        if ((counterTemp % 2 != 0 ? 49 : 85) != 85) {
            iterator = snapshotListeners().iterator();
            try {
                int result = 84 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            iterator = snapshotListeners().iterator();
        }
        while ((iterator.hasNext() ? 0 : 1) != 1) {
            iterator.next().onConnected();
        }
        int counterTemp2 = counterState + 33;
        counter = counterTemp2 % 128;
        int parity2 = counterTemp2 % 2;
    }

    /**
     * Runs from the static initializer before LOG_TAG is decoded; with both flags true,
     * decodeString takes its raw-bytes branch.
     */
    static void initDecoder() {
        useChars = true;
        useBytes = true;
        keyOffset = 143;
        keyChars = new char[]{};
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so the compiler sees the statement end. The method
        // never returns, and erasure turns the cast to T into a plain rethrow of t.
        throw (T) thrown;
    }
}
