/*
 * Stores child nodes under names passed through Strings.decode, and evaluates to a JSONObject that
 * holds each child's resolved value under its name. An entry whose put throws JSONException is
 * reported through ErrorReporter with describe() appended, and the loop goes on. toString renders
 * the entries between delimiters produced by decodeString. equals and hashCode go only by the
 * entry map.
 */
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
    /**
     * Round keys for decodeString; each call works on a clone, so the in-place reversals there
     * never change this array.
     */
    private static int[] subkeys = {};
    /**
     * A HashMap, so the order of toString output and of JSON insertion is not fixed.
     */
    private Map<String, BaseNode> entries;

    public ObjectNode(Map<String, BaseNode> namedNodes, SdkContext sdkContext) {
        super(sdkContext);
        entries = new HashMap();
        Iterator it = namedNodes.keySet().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // If two raw names decode to the same string, whichever comes later in iteration
            // replaces the earlier entry.
            entries.put(Strings.decode(name), namedNodes.get(name));
        }
    }

    // Decodes a hidden string literal with a 16-round Feistel cipher.
    private static String decodeString(int[] data, int length) {
        // The lock guards the static BlockDecoder.index, left and right fields that every call
        // uses as working state.
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            // Two output chars per input int; each pass consumes two ints and writes four chars,
            // so data needs an even length.
            char[] output = new char[(data.length << 1)];
            int[] roundKeys = subkeys.clone();
            BlockDecoder.index = 0;
            while (BlockDecoder.index < data.length) {
                block[0] = (char) (data[BlockDecoder.index] >> 16);
                block[1] = (char) data[BlockDecoder.index];
                block[2] = (char) (data[BlockDecoder.index + 1] >> 16);
                block[3] = (char) data[BlockDecoder.index + 1];
                // Recombining the 16-bit halves gives back exactly data[i] and data[i+1] as left
                // and right.
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                // Reversing before each block runs the rounds in reverse key order, and the second
                // reversal restores the order for the next block.
                BlockDecoder.reverseKeys(roundKeys);
                int round = 0;
                while (round < 16) {
                    BlockDecoder.left ^= roundKeys[round];
                    BlockDecoder.right = BlockDecoder.round(BlockDecoder.left) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                    round++;
                }
                // Undoes the last swap and whitens with keys 16 and 17; these are the same steps
                // as BlowfishCipher.blockCipher with encrypt false and 16 rounds, with
                // BlockDecoder.round as the mixing function.
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap ^ roundKeys[16];
                BlockDecoder.left ^= roundKeys[17];
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) BlockDecoder.left;
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                BlockDecoder.reverseKeys(roundKeys);
                output[BlockDecoder.index << 1] = block[0];
                output[(BlockDecoder.index << 1) + 1] = block[1];
                output[(BlockDecoder.index << 1) + 2] = block[2];
                output[(BlockDecoder.index << 1) + 3] = block[3];
                BlockDecoder.index += 2;
            }
            // Only the first length chars are kept, which drops padding in the final block.
            String result = new String(output, 0, length);
            return result;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another ObjectNode whose entry map is equal, or whose map is also null.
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
        boolean first = true;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(new int[0], (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern());
        Iterator it = entries.keySet().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // Every entry except the first is preceded by a separator, then a prefix, the name, a
            // middle piece and the child's toString.
            if (!first) {
                stringBuilder.append(decodeString(new int[0], 1 - TextUtils.lastIndexOf("", '0', 0)).intern());
            }
            int[] encoded = new int[]{-159356723, 1260327506};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            stringBuilder.append(decodeString(encoded, globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern());
            stringBuilder.append(name);
            encoded = new int[]{-1137117553, -1795111331};
            float maxVolume = AudioTrack.getMaxVolume();
            stringBuilder.append(decodeString(encoded, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 3).intern());
            stringBuilder.append(entries.get(name));
            first = false;
        }
        stringBuilder.append(decodeString(new int[0], -ExpandableListView.getPackedPositionChild(0L)).intern());
        return stringBuilder.toString();
    }

    @Override
    public final Result evaluate(CallContext callContext, BridgeContext bridgeContext) {
        JSONObject json = new JSONObject();
        for (String name : entries.keySet()) {
            // Resolving follows child nodes that evaluate to further nodes, so only final values
            // reach the JSON.
            Result result = entries.get(name).resolve(callContext, bridgeContext);
            try {
                // org.json removes the key when the value is null, so a child that resolves to a
                // null value leaves no entry.
                json.put(name, result.getValue());
            } catch (JSONException e) {
                // For example, a non-finite Double makes put throw; only that entry is skipped and
                // the rest are still added.
                ErrorReporter.report(bridgeContext.getContext(), new StringBuilder(decodeString(new int[0], (Process.myPid() >> 22) + 25).intern()).append(describe()).toString(), e);
            }
        }
        // Always wraps the JSON, even if some entries failed.
        return new Result(json);
    }
}
