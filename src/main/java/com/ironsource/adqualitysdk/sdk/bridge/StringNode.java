/*
 * Holds a name passed through Strings.decode, and evaluates it by looking that name up in the
 * CallContext and wrapping the value in a Result. If the lookup throws, it reports a message built
 * from decodeString output, this node and describe() through ErrorReporter, and returns a Result
 * with a null value. equals, hashCode and toString all use the stored name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class StringNode extends BaseNode {
    private static long key = -5376426090971518424L;
    private String value;

    public StringNode(String name, SdkContext sdkContext) {
        super(sdkContext);
        // The name is decoded once here; getValue and toString return this decoded form.
        this.value = Strings.decode(name);
    }

    // Decodes a hidden string literal; the first four chars are the seed.
    private static String decodeString(String input, int salt) {
        char[] chars = input != null ? input.toCharArray() : null;
        // The lock guards the static XorDecoderState.index and offset fields used as loop state.
        synchronized (XorDecoderState.lock) {
            char[] decoded = XorDecoderState.prepare(key, chars, salt);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < decoded.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                // Char i is XORed with seed char i%4 and with the low 16 bits of (i-4)*key; for
                // i=5 that is decoded[1] and the low 16 bits of key.
                decoded[XorDecoderState.index] = (char) ((decoded[XorDecoderState.index] ^ decoded[XorDecoderState.index % 4]) ^ (XorDecoderState.offset * key));
                XorDecoderState.index++;
            }
            // The four seed chars are left out of the result.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && StringNode.class == obj.getClass() && value.equals(((StringNode) obj).value));
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return getValue();
    }

    @Override
    public final Result evaluate(CallContext callContext, BridgeContext bridgeContext) {
        try {
            // The looked-up value is wrapped as is, so it may be null.
            return new Result(callContext.lookup(getValue()));
        } catch (Exception e) {
            ErrorReporter.report(bridgeContext.getContext(), new StringBuilder(decodeString("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern()).append(this).append(describe()).toString(), e);
            return new Result(null);
        }
    }

    public final String getValue() {
        return value;
    }
}
