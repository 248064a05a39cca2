package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class BaseNode {
    private static long keyLong;
    private static int keyInt;
    private static char keyChar = '\ud411';
    private SdkContext context;

    public BaseNode(SdkContext sdkContext) {
        this.context = sdkContext;
    }

    public abstract Result evaluate(CallContext callContext, BridgeContext bridgeContext);

    // Decodes an obfuscated string literal with a linear-congruential keystream.
    private static String decrypt(char c, int i, String str, String str2, String str3) {
        synchronized (KeystreamState.lock) {
            char[] toCharArray = str3 != null ? str3.toCharArray() : null;
            char[] toCharArray2 = str2 != null ? str2.toCharArray() : null;
            char[] toCharArray3 = str != null ? str.toCharArray() : null;
            char[] cArr2 = (char[]) toCharArray.clone();
            char[] cArr = (char[]) toCharArray3.clone();
            cArr2[0] = (char) (c ^ cArr2[0]);
            cArr[2] = (char) (cArr[2] + ((char) i));
            char[] cArr3 = new char[toCharArray2.length];
            KeystreamState.counter = 0;
            while (KeystreamState.counter < cArr3.length) {
                int i2 = (KeystreamState.counter + 2) % 4;
                int i3 = (KeystreamState.counter + 3) % 4;
                KeystreamState.cursor = (char) ((cArr[i2] + (cArr2[KeystreamState.counter % 4] * 32718)) % 65535);
                cArr[i3] = (char) ((cArr[i2] + (cArr2[i3] * 32718)) / 65535);
                cArr2[i3] = KeystreamState.cursor;
                cArr3[KeystreamState.counter] = (char) ((((cArr2[i3] ^ toCharArray2[KeystreamState.counter]) ^ keyLong) ^ keyInt) ^ keyChar);
                KeystreamState.counter++;
            }
            return new String(cArr3);
        }
    }

    static String concat(Object[] objArr) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = objArr.length;
        int i = 0;
        int i2 = 1;
        while (i < length) {
            Object obj = objArr[i];
            if (i2 == 0) {
                stringBuilder.append(decrypt((char) (56810 - KeyEvent.getDeadChar(0, 0)), ViewConfiguration.getKeyRepeatDelay() >> 16, "", "", "").intern());
            }
            if (obj instanceof String) {
                stringBuilder.append(decrypt((char) (TextUtils.indexOf("", '0', 0, 0) + 7725), 280834046 - Color.red(0), "", "", "").intern());
                stringBuilder.append(obj);
                stringBuilder.append(decrypt((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 7724), 280834046 - (Process.myTid() >> 22), "", "", "").intern());
            } else {
                stringBuilder.append(obj);
            }
            i++;
            i2 = 0;
        }
        return stringBuilder.toString();
    }

    public final int getId() {
        return this.context != null ? this.context.getId() : -1;
    }

    public final String describe() {
        return this.context == null ? "" : decrypt((char) TextUtils.getOffsetAfter("", 0), -1654785994 - View.MeasureSpec.getMode(0), "", "", "").intern() + this.context;
    }

    // Keeps evaluating while the result is itself a node.
    public final Result resolve(CallContext callContext, BridgeContext bridgeContext) {
        BaseNode baseNode = this;
        while (true) {
            Result evaluate = baseNode.evaluate(callContext, bridgeContext);
            if (evaluate == null) {
                return evaluate;
            }
            if (!(evaluate.getValue() instanceof BaseNode)) {
                return evaluate;
            }
            baseNode = (BaseNode) evaluate.getValue();
        }
    }
}
