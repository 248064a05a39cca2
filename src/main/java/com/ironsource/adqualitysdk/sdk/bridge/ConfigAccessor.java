package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class ConfigAccessor extends ConfigSection {
    private static int seedA = 338977983, seedB = -1856767206, shift = 45;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int nextOffset = 1, lastOffset = 0;

    public ConfigAccessor(ConfigSource wrapper) {
        this.setSource(wrapper);
    }

    // Rebuilds a key by walking the table backwards and adding each masked delta to the previous char.
    private static String decodeKey(short delta, byte mask, int initial, int base, int offset) {
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int factor = offset + shift;
            boolean lengthFromTable = factor == -1;
            if (lengthFromTable) {
                if (byteTable == null) {
                    factor = (short) (shortTable[base + seedA] + shift);
                } else {
                    factor = (byte) (byteTable[base + seedA] + shift);
                }
            }
            int iterations = factor;
            if (iterations > 0) {
                DeltaDecoderState.position = base + iterations - 2 + seedA + (lengthFromTable ? 1 : 0);
                DeltaDecoderState.mask = mask;
                DeltaDecoderState.current = (char) (initial + seedB);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.index = 1;
                while (DeltaDecoderState.index < iterations) {
                    if (byteTable != null) {
                        int key = (byte) (byteTable[DeltaDecoderState.position--] + delta) ^ DeltaDecoderState.mask;
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + key);
                    } else {
                        int key2 = (short) (shortTable[DeltaDecoderState.position--] + delta) ^ DeltaDecoderState.mask;
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + key2);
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
        int counter = lastOffset + 65;
        nextOffset = counter % 128;
        boolean result = this.getJson().optBoolean(decodeKey((short) (115 - Color.red(0)),
                (byte) TextUtils.indexOf("", "", 0, 0),
                1856767309 - TextUtils.indexOf("", ""),
                MotionEvent.axisFromString("") - 338977979,
                Color.alpha(0) - 41).intern(), true);
        counter = lastOffset + 27;
        nextOffset = counter % 128;
        return result;
    }

    public final int getSize() {
        int counter = lastOffset + 113;
        nextOffset = counter % 128;
        int size = getDefaults().getSize();
        counter = lastOffset + 75;
        nextOffset = counter % 128;
        if (counter % 2 != 0) {
            return size;
        }
        // Throws an ArithmeticException on an even counter.
        int zero = 32 / 0;
        return size;
    }

    public final List<String> getKeys() {
        int len = nextOffset + 111;
        lastOffset = len % 128;
        List<String> keys = this.getDefaults().getKeys();
        len = nextOffset + 49;
        lastOffset = len % 128;
        return keys;
    }

    public final boolean isValid() {
        int len = lastOffset + 25;
        nextOffset = len % 128;
        boolean val = this.getJson().optBoolean(decodeKey((short) (TextUtils.getTrimmedLength("") + 20),
                (byte) View.resolveSize(0, 0),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1856767309,
                -(338977983 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                -41 - ExpandableListView.getPackedPositionGroup(0L)).intern(), true);
        len = nextOffset + 75;
        lastOffset = len % 128;
        return val;
    }

    public final List<String> getItems() {
        int counter = lastOffset + 53;
        nextOffset = counter % 128;
        List<String> items = this.getDefaults().getItems();
        if (counter % 2 == 0) {
            // Throws an ArithmeticException on an even counter.
            int zero = 26 / 0;
        }
        return items;
    }

    public final int getTotal() {
        int counter = nextOffset + 35;
        lastOffset = counter % 128;
        int total = getDefaults().getTotal();
        if (counter % 2 != 0) {
            // Throws an ArithmeticException on an odd counter.
            int zero = 46 / 0;
        }
        counter = lastOffset + 121;
        nextOffset = counter % 128;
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
