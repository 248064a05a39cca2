/*
 * Wraps a ViewFinder so that each lifecycle callback first fills missing standard entries into the
 * event JSON, logs the event, and then forwards the same arguments to the delegate set through
 * setDelegate. fillDefaults mutates the caller's JSONObject in place, adding a description from
 * the subclass's describe and the current Session value only when those keys are absent, so the
 * log entry and the delegate both see the filled object. Log tags and event labels are produced at
 * run time by two static decoders whose scratch state is shared across all instances and guarded
 * by separate locks. Until a delegate is set, or after it is set to null, events go to a
 * per-instance NoOpTracker and are dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClosed and onClicked are the only callbacks not declared final, so a subclass can override
 * them and replace the fill, log and forward sequence the other six perform.
 */
public abstract class DelegatingTracker<K, T> implements ViewFinder<K, T> {
    /**
     * Subtracted from every table entry decodeTable reads, so the table holds each output char
     * shifted up by this amount.
     */
    private static int tableOffset = 288;
    /**
     * decodeTable tests useBytes first, so while it is true the char input is ignored; useChars
     * matters only once useBytes is false, and the int-array branch runs only when both are false.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int flowIndex;
    private static int flowState = 1;
    /**
     * Looked up by decodeTable at each input code adjusted by the call's offset; an index outside
     * it throws ArrayIndexOutOfBoundsException, which decodeTable rethrows.
     */
    private static char[] table = {};
    /**
     * Mixed into every character by decodeXor; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = 1529524142988009880L;
    /**
     * Null until setDelegate is called, and read only through currentDelegate.
     */
    private ViewFinder<K, T> delegate;
    /**
     * Created per instance so the forwarding step never needs a null check.
     */
    private ViewFinder<K, T> fallback = new NoOpTracker();

    // Returns the configured delegate, or the no-op tracker when none is set.
    private ViewFinder<K, T> currentDelegate() {
        int next = flowIndex + 23;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 5 : 49;
        if (branch != 49) {
            ViewFinder<K, T> current = this.delegate;
            int present;
            try {
                int unused = 90 / 0;
                present = current == null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (present == 0) {
                return fallback;
            }
        } else if ((this.delegate != null ? 1 : 0) != 1) {
            // A null delegate, including one cleared with setDelegate(null), sends the event to
            // the fallback.
            return fallback;
        }
        ViewFinder<K, T> current = this.delegate;
        int after = flowIndex + 5;
        flowState = after % 128;
        int unused = after % 2;
        return current;
    }

    // Decodes a string by XOR-ing each char with its index times the key and the static key.
    private static String decodeXor(String encoded, int key) {
        // A null input leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The key and loop index live in shared static fields of TextCipherState, so the lock
        // keeps two threads from advancing each other's index mid-loop.
        synchronized (TextCipherState.lock) {
            TextCipherState.key = key;
            char[] decoded = new char[chars.length];
            TextCipherState.index = 0;
            while (TextCipherState.index < chars.length) {
                // index * key is an int widened to long for the XOR with xorKey, and the cast
                // keeps only the low 16 bits, so every result is a valid char whatever the key.
                decoded[TextCipherState.index] = (char) (int) (chars[TextCipherState.index] ^ TextCipherState.index * TextCipherState.key ^ xorKey);
                TextCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Writes a debug entry whose message is the runtime class name (the subclass, not
     * DelegatingTracker), a decoded separator and the event label, with the already filled JSON
     * attached.
     */
    private void logEvent(String event, JSONObject data) {
        // makeMeasureSpec(0, 0) combines a zero size with a zero mode, giving 0, so the separator
        // key passed to decodeXor is 55733.
        Logger.debug(decodeTable(null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null,
                "").intern(),
                new StringBuilder().append(getClass().getName())
                .append(decodeXor("", 55733 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).append(event)
                .toString(), data);
        int next = flowIndex + 19;
        flowState = next % 128;
        int parity = next % 2;
    }

    // Decodes a string by looking up its reversed codes in the char table.
    private static String decodeTable(String encoded, int offset, int[] codes, String raw) {
        try {
            // ISO-8859-1 maps each char to a single byte, so the byte count equals the char count;
            // Java bytes are signed, so byte values of 128 and above become negative before the
            // offset is added.
            byte[] bytes = (byte[]) (raw != null ? raw.getBytes("ISO-8859-1") : raw);
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (DecodeState.lock) {
                char[] table = DelegatingTracker.table;
                int tableOffset = DelegatingTracker.tableOffset;
                // Only the first branch whose flag is set runs and returns, so with useBytes true
                // the encoded and codes arguments are never read and may be null.
                if (useBytes) {
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Input is read back to front: output position i takes input position
                        // length-1-i, so decoding also reverses the order.
                        decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - tableOffset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - offset] - tableOffset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - offset] - tableOffset);
                    DecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // getBytes declares a checked UnsupportedEncodingException; this rethrows it, or any
            // lookup failure, without a throws clause on the method.
            throw sneakyThrow(thrown);
        }
    }

    // Adds the description and session entries when they are missing.
    private JSONObject fillDefaults(JSONObject data, T target) {
        int next = flowIndex + 33;
        flowState = next % 128;
        int parity = next % 2;
        JSONException failure;
        caught: {
            stored: {
                missing: {
                    boolean has;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // A null data throws NullPointerException at the first has call, which
                        // none of the JSONException handlers catch, so it reaches the callback's
                        // caller.
                        if ((parity == 0 ? 0 : 1) == 1) {
                            if (!data.has(Constants.KEY_DESCRIPTION)) {
                                break missing;
                            }
                            break stored;
                        }
                        has = data.has(Constants.KEY_DESCRIPTION);
                    } catch (JSONException e) {
                        failure = e;
                        break caught;
                    }
                    int choice;
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            int length = ((Object[]) null).length;
                            choice = !has ? 12 : 68;
                        } catch (JSONException e) {
                            failure = e;
                            break caught;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (choice != 12) {
                            break stored;
                        }
                    } catch (JSONException e) {
                        failure = e;
                        break caught;
                    }
                }
                try {
                    // describe runs only when the description key is absent, so an existing
                    // description is never overwritten and the subclass is not asked to compute
                    // one.
                    data.put(Constants.KEY_DESCRIPTION, describe(target));
                } catch (JSONException e) {
                    failure = e;
                    break caught;
                }
            }
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // An existing session entry is kept as it is and data is returned at once.
                if ((!data.has(Constants.KEY_SESSION) ? 13 : 80) == 80) {
                    return data;
                }
            } catch (JSONException e) {
                failure = e;
                break caught;
            }
            int after = flowState + 113;
            flowIndex = after % 128;
            int afterParity = after % 2;
            try {
                if ((afterParity != 0 ? 1 : 0) != 1) {
                    // Session.current() is read when this event is filled, so each event carries
                    // the value current at that moment.
                    data.put(Constants.KEY_SESSION, Session.current());
                    return data;
                }
                data.put(Constants.KEY_SESSION, Session.current());
            } catch (JSONException e) {
                failure = e;
                break caught;
            }
            try {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ((DelegatingTracker) null).superHashCode();
                    return data;
                } catch (JSONException e) {
                    failure = e;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        // Color.argb(0, 0, 0, 0) is 0, so the tag offset is 127. A JSONException from has or put
        // is logged with its cause and swallowed, and data is returned holding whatever entries
        // were added before the failure.
        Logger.error(decodeTable(null, Color.argb(0, 0, 0, 0) + 127, null,
                "").intern(),
                decodeXor("",
                (ViewConfiguration.getScrollBarSize() >> 8) + 22051).intern(), failure);
        return data;
    }

    @Override
    public final void onEvent(JSONObject data, K source, Object extra, T target) {
        int next = flowState + 3;
        flowIndex = next % 128;
        int tagSeed;
        // Both branches fill defaults before logging, so the logged JSON and the delegate see the
        // description and session entries.
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            fillDefaults(data, target);
            tagSeed = 9679 >> android.os.Process.getGidForName("");
        } else {
            fillDefaults(data, target);
            tagSeed = android.os.Process.getGidForName("") + 4752;
        }
        // Logging happens before forwarding, so a delegate that throws still leaves the debug
        // entry behind.
        logEvent(decodeXor("", tagSeed).intern(), data);
        currentDelegate().onEvent(data, source, extra, target);
        int after = flowState + 35;
        flowIndex = after % 128;
        int parity = after % 2;
    }

    /**
     * Replaces the forwarding target for all later callbacks on this instance; passing null
     * restores the no-op fallback.
     */
    public final void setDelegate(ViewFinder<K, T> delegate) {
        int next = flowState + 15;
        flowIndex = next % 128;
        int parity = next % 2;
        this.delegate = delegate;
        int after = flowIndex + 81;
        flowState = after % 128;
        if ((after % 2 == 0 ? 80 : 5) != 5) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Overridable, so an override that skips super leaves data unfilled, logs nothing and never
     * reaches the delegate.
     */
    @Override
    public void onClosed(JSONObject data, K source, T target) {
        int next = flowState + 103;
        flowIndex = next % 128;
        int tagSeed;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            fillDefaults(data, target);
            tagSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        } else {
            fillDefaults(data, target);
            tagSeed = 85 - (ViewConfiguration.getMaximumDrawingCacheSize() - 106);
        }
        logEvent(decodeTable(null, tagSeed, null, "").intern(),
                data);
        currentDelegate().onClosed(data, source, target);
    }

    @Override
    public void onClicked(JSONObject data, K source, T target) {
        int next = flowIndex + 55;
        flowState = next % 128;
        int parity = next % 2;
        fillDefaults(data, target);
        // PointF.length(0, 0) is the length of a zero vector, 0, so the sign expression yields 0
        // and the offset is 127.
        float length = PointF.length(0.0F, 0.0F);
        logEvent(decodeTable(null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null,
                "")
                .intern(), data);
        currentDelegate().onClicked(data, source, target);
        int after = flowState + 119;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onUpdate(JSONObject data, K source, Object extra, T target) {
        int next = flowState + 101;
        flowIndex = next % 128;
        int parity = next % 2;
        fillDefaults(data, target);
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the offset is 127.
        logEvent(decodeTable(null, 127 - View.MeasureSpec.getMode(0), null,
                "")
                .intern(), data);
        currentDelegate().onUpdate(data, source, extra, target);
        int after = flowState + 59;
        flowIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onLoaded(JSONObject data, K source, T target) {
        int next = flowState + 33;
        flowIndex = next % 128;
        int parity = next % 2;
        fillDefaults(data, target);
        // combineMeasuredStates(0, 0) is the bitwise OR of two zeros, so the decodeXor key is
        // 63439.
        logEvent(decodeXor("",
                View.combineMeasuredStates(0, 0) + 63439).intern(), data);
        currentDelegate().onLoaded(data, source, target);
        int after = flowIndex + 85;
        flowState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((DelegatingTracker) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onMessage(JSONObject data, K source, Object extra, T target) {
        int next = flowIndex + 37;
        flowState = next % 128;
        int tagSeed;
        if ((next % 2 == 0 ? 59 : 53) != 53) {
            fillDefaults(data, target);
            tagSeed = 40 << android.os.Process.getGidForName("");
        } else {
            fillDefaults(data, target);
            tagSeed = 126 - android.os.Process.getGidForName("");
        }
        // Whichever branch ran, the label is decoded only after fillDefaults, so the message is
        // logged with the filled data.
        logEvent(decodeTable(null, tagSeed, null, "").intern(), data);
        currentDelegate().onMessage(data, source, extra, target);
    }

    @Override
    public final void onHidden(JSONObject data, K source, T target) {
        int next = flowState + 103;
        flowIndex = next % 128;
        int tagSeed;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            fillDefaults(data, target);
            tagSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        } else {
            fillDefaults(data, target);
            tagSeed = 11952 - TextUtils.lastIndexOf("", '`', 1, 1);
        }
        logEvent(decodeTable(null, tagSeed, null, "").intern(),
                data);
        // Forwarded after logging, like every final callback in this class.
        currentDelegate().onHidden(data, source, target);
    }

    @Override
    public final void onShown(JSONObject data, K source, T target) {
        int next = flowIndex + 111;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 12 : 37;
        int tagSeed;
        if (branch != 37) {
            fillDefaults(data, target);
            tagSeed = 21 % ImageFormat.getBitsPerPixel(0);
        } else {
            fillDefaults(data, target);
            tagSeed = 126 - ImageFormat.getBitsPerPixel(0);
        }
        // The label comes from decodeTable with a key computed at run time, then the filled data
        // goes to the delegate.
        logEvent(decodeTable(null, tagSeed, null, "").intern(), data);
        currentDelegate().onShown(data, source, target);
        int after = flowIndex + 39;
        flowState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((DelegatingTracker) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Supplies the description stored under KEY_DESCRIPTION for target; org.json's put removes the
     * key for a null value, so a null result leaves the key absent and describe is called again on
     * the next event.
     */
    protected abstract String describe(T target);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash, ignoring any hashCode override a subclass adds.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
