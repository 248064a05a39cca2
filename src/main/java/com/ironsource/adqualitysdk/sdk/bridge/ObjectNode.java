package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectNode extends BaseNode {
    private static int[] subkeys = {};
    private Map<String, BaseNode> entries;

    public ObjectNode(Map<String, BaseNode> map, SdkContext sdkContext) {
        super(sdkContext);
        entries = new HashMap();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            entries.put(Strings.decode(str), map.get(str));
        }
    }

    // Decodes an obfuscated string literal with a 16-round Feistel cipher.
    private static String decodeString(int[] iArr, int length) {
        synchronized (DecodeState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            int[] iArr2 = (int[]) subkeys.clone();
            DecodeState.mode = 0;
            while (DecodeState.mode < iArr.length) {
                cArr[0] = (char) (iArr[DecodeState.mode] >> 16);
                cArr[1] = (char) iArr[DecodeState.mode];
                cArr[2] = (char) (iArr[DecodeState.mode + 1] >> 16);
                cArr[3] = (char) iArr[DecodeState.mode + 1];
                DecodeState.counter = (cArr[0] << 16) + cArr[1];
                DecodeState.cursor = (cArr[2] << 16) + cArr[3];
                DecodeState.reverseArray(iArr2);
                int i2 = 0;
                while (i2 < 16) {
                    DecodeState.counter ^= iArr2[i2];
                    DecodeState.cursor = DecodeState.substitute(DecodeState.counter) ^ DecodeState.cursor;
                    int i3 = DecodeState.counter;
                    DecodeState.counter = DecodeState.cursor;
                    DecodeState.cursor = i3;
                    i2++;
                }
                int i5 = DecodeState.counter;
                DecodeState.counter = DecodeState.cursor;
                DecodeState.cursor = i5 ^ iArr2[16];
                DecodeState.counter ^= iArr2[17];
                cArr[0] = (char) (DecodeState.counter >>> 16);
                cArr[1] = (char) DecodeState.counter;
                cArr[2] = (char) (DecodeState.cursor >>> 16);
                cArr[3] = (char) DecodeState.cursor;
                DecodeState.reverseArray(iArr2);
                cArr2[DecodeState.mode << 1] = cArr[0];
                cArr2[(DecodeState.mode << 1) + 1] = cArr[1];
                cArr2[(DecodeState.mode << 1) + 2] = cArr[2];
                cArr2[(DecodeState.mode << 1) + 3] = cArr[3];
                DecodeState.mode += 2;
            }
            String str = new String(cArr2, 0, length);
            return str;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj == null || ObjectNode.class != obj.getClass()) ? false : entries == null ? ((ObjectNode) obj).entries == null : entries.equals(((ObjectNode) obj).entries);
    }

    @Override
    public final int hashCode() {
        if (entries != null) {
            return entries.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        boolean z = true;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(new int[0], (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern());
        Iterator it = entries.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (!z) {
                stringBuilder.append(decodeString(new int[0], 1 - TextUtils.lastIndexOf("", '0', 0)).intern());
            }
            int[] iArr = new int[]{-159356723, 1260327506};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            stringBuilder.append(decodeString(iArr, globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern());
            stringBuilder.append(str);
            iArr = new int[]{-1137117553, -1795111331};
            float maxVolume = AudioTrack.getMaxVolume();
            stringBuilder.append(decodeString(iArr, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 3).intern());
            stringBuilder.append(entries.get(str));
            z = false;
        }
        stringBuilder.append(decodeString(new int[0], -ExpandableListView.getPackedPositionChild(0L)).intern());
        return stringBuilder.toString();
    }

    @Override
    public final Result evaluate(CallContext callContext, BridgeContext bridgeContext) {
        JSONObject jSONObject = new JSONObject();
        for (String str : entries.keySet()) {
            Result resolve = ((BaseNode) entries.get(str)).resolve(callContext, bridgeContext);
            try {
                jSONObject.put(str, resolve.getValue());
            } catch (JSONException e) {
                ErrorReporter.report(bridgeContext.getContext(), new StringBuilder(decodeString(new int[0], (Process.myPid() >> 22) + 25).intern()).append(describe()).toString(), e);
            }
        }
        return new Result(jSONObject);
    }
}
