/*
 * Serves one config section: two boolean flags are read from the section's JSON under keys that
 * decodeKey rebuilds at call time from static tables, while size, keys, items and total come from
 * getDefaults(). Flag lookups use optBoolean with a fallback of true, so a missing or non-boolean
 * entry reads as true. Each accessor also advances the static counters flowState or flowIndex
 * modulo 128; these are shared by every instance without locking, whereas decodeKey serializes its
 * work on DeltaDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class ConfigAccessor extends ConfigSection {
    /**
     * seedA offsets every table index, seedB offsets the first char, and shift is added to the
     * requested length.
     */
    private static int seedA = 338977983, seedB = -1856767206, shift = 45;
    private static short[] shortTable;
    /**
     * When byteTable is non-null it is the source for decodeKey; shortTable is read only when
     * byteTable is null.
     */
    private static byte[] byteTable = {};
    private static int flowState = 1, flowIndex = 0;

    public ConfigAccessor(ConfigSource source) {
        this.setSource(source);
    }

    // Rebuilds a key by walking the table backwards and adding each masked delta to the previous char.
    private static String decodeKey(short delta, byte mask, int initial, int base, int offset) {
        // The lock guards the shared DeltaDecoderState fields, which carry the cursor and previous
        // char between loop steps.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // Example: isEnabled passes offset -41, so length is -41 + 45 = 4; an offset of -46
            // gives -1, which switches to reading the length from the entry at base + seedA.
            int length = offset + shift;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable == null) {
                    length = (short) (shortTable[base + seedA] + shift);
                } else {
                    length = (byte) (byteTable[base + seedA] + shift);
                }
            }
            int iterations = length;
            // A zero or negative length returns an empty string.
            if (iterations > 0) {
                // The cursor starts at the last delta and walks down, consuming iterations - 1
                // entries; with a table-read length the extra 1 keeps it above the length entry.
                // For length 4 without the table, entries base+seedA+2 down to base+seedA are
                // read.
                DeltaDecoderState.position = base + iterations - 2 + seedA + (lengthFromTable ? 1 : 0);
                DeltaDecoderState.mask = mask;
                DeltaDecoderState.current = (char) (initial + seedB);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.index = 1;
                while (DeltaDecoderState.index < iterations) {
                    if (byteTable != null) {
                        // Each step is the entry plus delta, cast back to the entry's type, then
                        // XORed with the mask; adding it to the previous char wraps within 16
                        // bits.
                        int step = (byte) (byteTable[DeltaDecoderState.position--] + delta) ^ DeltaDecoderState.mask;
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + step);
                    } else {
                        int step = (short) (shortTable[DeltaDecoderState.position--] + delta) ^ DeltaDecoderState.mask;
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + step);
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.index += 1;
                }
            }
            return builder.toString();
        }
    }

    public final boolean isEnabled() {
        int counter = flowIndex + 65;
        flowState = counter % 128;
        // Color.alpha(0) is 0, so the offset is -41 and the interned key has four chars.
        boolean enabled = this.getJson().optBoolean(decodeKey((short) (115 - Color.red(0)),
                (byte) TextUtils.indexOf("", "", 0, 0),
                1856767309 - TextUtils.indexOf("", ""),
                MotionEvent.axisFromString("") - 338977979,
                Color.alpha(0) - 41).intern(), true);
        counter = flowIndex + 27;
        flowState = counter % 128;
        return enabled;
    }

    public final int getSize() {
        int counter = flowIndex + 113;
        flowState = counter % 128;
        int size = getDefaults().getSize();
        counter = flowIndex + 75;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            return size;
        }
        // Throws an ArithmeticException on an even counter.
        int zero = 32 / 0;
        return size;
    }

    public final List<String> getKeys() {
        int counter = flowState + 111;
        flowIndex = counter % 128;
        List<String> keys = this.getDefaults().getKeys();
        counter = flowState + 49;
        flowIndex = counter % 128;
        return keys;
    }

    public final boolean isValid() {
        int counter = flowIndex + 25;
        flowState = counter % 128;
        // Same lookup as isEnabled with delta 20; getPackedPositionGroup(0L) is 0, so the offset
        // is again -41 and the key has four chars.
        boolean valid = this.getJson().optBoolean(decodeKey((short) (TextUtils.getTrimmedLength("") + 20),
                (byte) View.resolveSize(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1856767309,
                -(338977983 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                -41 - ExpandableListView.getPackedPositionGroup(0L)).intern(), true);
        counter = flowState + 75;
        flowIndex = counter % 128;
        return valid;
    }

    public final List<String> getItems() {
        int counter = flowIndex + 53;
        flowState = counter % 128;
        List<String> items = this.getDefaults().getItems();
        if (counter % 2 == 0) {
            // Throws an ArithmeticException on an even counter.
            int zero = 26 / 0;
        }
        return items;
    }

    public final int getTotal() {
        int counter = flowState + 35;
        flowIndex = counter % 128;
        int total = getDefaults().getTotal();
        if (counter % 2 != 0) {
            // Throws an ArithmeticException on an odd counter.
            int zero = 46 / 0;
        }
        counter = flowIndex + 121;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            // Throws a NullPointerException on an even counter.
            ((ConfigAccessor) null).superHashCode();
        }
        return total;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
