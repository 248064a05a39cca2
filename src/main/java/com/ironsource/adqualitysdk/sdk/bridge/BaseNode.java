/*
 * Defines the base of a tree of evaluable nodes: subclasses implement evaluate, and resolve calls
 * evaluate again on any node it gets back as a result value, so a node can hand evaluation on to
 * another node. Each node keeps an SdkContext, from which getId and describe take their output. A
 * static routine builds text from char arrays under a shared lock, and concat and describe use it
 * for separators and prefixes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class BaseNode {
    /**
     * These three static keys are XORed into every output char of decrypt.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar = '\ud411';
    /**
     * May be null; getId then returns -1 and describe returns an empty string.
     */
    private SdkContext context;

    public BaseNode(SdkContext sdkContext) {
        this.context = sdkContext;
    }

    /**
     * May return null, or a Result whose value is another BaseNode, which resolve evaluates next.
     */
    public abstract Result evaluate(CallContext callContext, BridgeContext bridgeContext);

    // Decodes a hidden string literal with a linear-congruential keystream.
    private static String decrypt(char mask, int base, String iv, String cipher, String salt) {
        // The lock guards the static KeystreamState.index and current fields, which every call
        // uses as its loop variables, so concurrent calls would otherwise corrupt each other.
        synchronized (KeystreamState.lock) {
            char[] charsSalt = salt != null ? salt.toCharArray() : null;
            char[] cipherData = cipher != null ? cipher.toCharArray() : null;
            char[] charsIv = iv != null ? iv.toCharArray() : null;
            char[] key = charsSalt.clone();
            char[] state = charsIv.clone();
            // The mask changes the first key char and the base is added to the third state char,
            // so the same salt and iv can yield different streams.
            key[0] = (char) (mask ^ key[0]);
            state[2] = (char) (state[2] + ((char) base));
            char[] result = new char[cipherData.length];
            KeystreamState.index = 0;
            while (KeystreamState.index < result.length) {
                // Step i reads state slot (i+2)%4 and writes slot (i+3)%4, cycling through four
                // slots; for i=0 it reads state[2] and key[0], then writes state[3] and key[3].
                int index1 = (KeystreamState.index + 2) % 4;
                int index2 = (KeystreamState.index + 3) % 4;
                KeystreamState.current = (char) ((state[index1] + (key[KeystreamState.index % 4] * 32718)) % 65535);
                state[index2] = (char) ((state[index1] + (key[index2] * 32718)) / 65535);
                key[index2] = KeystreamState.current;
                // Output has one char per cipher char: the freshly stored key char XOR the cipher
                // char XOR the three static keys.
                result[KeystreamState.index] = (char) ((((key[index2] ^ cipherData[KeystreamState.index]) ^ keyLong) ^ keyInt) ^ keyChar);
                KeystreamState.index++;
            }
            return new String(result);
        }
    }

    /**
     * Joins the values with a separator before every element except the first, so three values get
     * two separators; String values also get a prefix and suffix, and other values are appended
     * through StringBuilder.append(Object).
     */
    static String concat(Object[] values) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = values.length;
        int index = 0;
        int first = 1;
        while (index < length) {
            Object value = values[index];
            if (first == 0) {
                stringBuilder.append(decrypt((char) (56810 - KeyEvent.getDeadChar(0, 0)), ViewConfiguration.getKeyRepeatDelay() >> 16, "", "", "").intern());
            }
            if (value instanceof String) {
                stringBuilder.append(decrypt((char) (TextUtils.indexOf("", '0', 0, 0) + 7725), 280834046 - Color.red(0), "", "", "").intern());
                stringBuilder.append(value);
                stringBuilder.append(decrypt((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 7724), 280834046 - (Process.myTid() >> 22), "", "", "").intern());
            } else {
                stringBuilder.append(value);
            }
            index++;
            first = 0;
        }
        return stringBuilder.toString();
    }

    public final int getId() {
        return this.context != null ? this.context.getId() : -1;
    }

    public final String describe() {
        // Yields a decrypt-produced prefix followed by the context's string form.
        return this.context == null ? "" : decrypt((char) TextUtils.getOffsetAfter("", 0), -1654785994 - View.MeasureSpec.getMode(0), "", "", "").intern() + this.context;
    }

    // Keeps evaluating while the result is itself a node.
    public final Result resolve(CallContext callContext, BridgeContext bridgeContext) {
        BaseNode node = this;
        while (true) {
            Result result = node.evaluate(callContext, bridgeContext);
            // A null result ends the chain and is returned unchanged.
            if (result == null) {
                return result;
            }
            if (!(result.getValue() instanceof BaseNode)) {
                return result;
            }
            // The loop stops only when evaluate returns null or a value that is not a node.
            node = (BaseNode) result.getValue();
        }
    }
}
