/*
 * Holds four bridge settings: a label, a string value, an enabled flag that starts true and a
 * ready flag that starts false, each with a getter and a setter. The starting value comes from a
 * static helper that reverses a sixteen-round block transform over pairs of chars. Only the value
 * accessors lock the instance; the other three fields are read and written with no locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConfigHolder {
    private String label = "";
    private String value = decrypt("", 7).intern();
    private boolean enabled = true;
    private boolean ready = false;
    private static char cipherKey1 = '\u05aa';
    private static char cipherKey2 = '\ucb46';
    private static char cipherKey3 = '\u66f3';
    private static char cipherKey4 = '\uecd8';

    // Decrypts char pairs with a 16-round TEA-style cipher and keeps the first length chars.
    private static String decrypt(String encoded, int length) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        // The loop index is a shared static in ArrayDecoderState, so the whole loop holds its
        // lock; another thread running this loop at the same time would move that index.
        synchronized (ArrayDecoderState.lock) {
            char[] decoded = new char[data.length];
            char[] pair = new char[2];
            ArrayDecoderState.index = 0;
            // Input is consumed two chars at a time, and each pair is decoded on its own,
            // independent of the other pairs.
            while (ArrayDecoderState.index < data.length) {
                pair[0] = data[ArrayDecoderState.index];
                pair[1] = data[ArrayDecoderState.index + 1];
                // Each round first undoes the second char using the first, then undoes the first
                // using the updated second, and lowers sum by a fixed step, so the forward rounds
                // are replayed in reverse order.
                for (int i = 0, sum = 58224; i < 16; ++i) {
                    pair[1] -= (pair[0] << 4) + cipherKey3 ^ (pair[0] + sum) ^ (pair[0] >>> 5) + cipherKey4;
                    pair[0] -= (pair[1] << 4) + cipherKey1 ^ (pair[1] + sum) ^ (pair[1] >>> 5) + cipherKey2;
                    sum -= 40503;
                }
                decoded[ArrayDecoderState.index] = pair[0];
                decoded[ArrayDecoderState.index + 1] = pair[1];
                ArrayDecoderState.index += 2;
            }
            return new String(decoded, 0, length);
        }
    }

    /**
     * Only value's accessors are synchronized; label, enabled and ready are plain fields, so a
     * write to one of them on one thread is not ordered by this lock.
     */
    public final synchronized void setValue(String value) {
        this.value = value;
    }

    public final synchronized String getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }
}
