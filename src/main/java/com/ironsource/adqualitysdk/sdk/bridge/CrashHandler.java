/*
 * Uncaught-exception handler for an EventTracker. When a thread dies, it builds three strings with
 * a private decoder and passes them with the throwable to ErrorReporter. It then restores the
 * owner's default handler and forwards the same thread and throwable to it. The decoder reads and
 * writes the shared static fields of DeltaDecoderState under that class's lock, so decoding here
 * never overlaps any other decoder that uses the same lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * indexBase, lengthOffset and charBase are fixed offsets added to the start index, the length
     * and the first character passed to decodeString.
     */
    private static int indexBase = 843369118;
    private static int lengthOffset = 63;
    private static int charBase = 641827974;
    private static short[] encodedShorts;
    private static int counter;
    /**
     * Byte table that decodeString reads backwards. When it is null, the short table encodedShorts
     * is read instead.
     */
    private static byte[] encodedBytes = {};

    /**
     * Tracker whose default handler is restored and then receives the exception after reporting.
     */
    private EventTracker owner;

    CrashHandler(EventTracker owner) {
        this.owner = owner;
    }

    // Decodes a hidden string constant.
    private static String decodeString(short delta, byte key, int firstChar, int start, int length) {
        // After the first character, each output character is the previous one plus ((table value
        // + delta) XOR key), with the table read backwards from position. For example, previous
        // 'A' (65), value 3, delta 0 and key 1 give 65 + (3 ^ 1) = 67, which is 'C'.
        String result;
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // If the caller's length plus lengthOffset is -1, the length is read from the table at
            // indexBase + start, and reading starts one slot further along.
            int count = length + lengthOffset;
            int extra = 0;
            int countFromData;
            if (count == -1) {
                countFromData = 1;
            } else {
                countFromData = 0;
            }
            if (countFromData != 0) {
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[indexBase + start] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexBase + start] + lengthOffset);
                }
            }
            // A count of zero or less gives an empty string. Otherwise the first character comes
            // straight from firstChar + charBase, and the other count - 1 come from the table.
            if (count > 0) {
                DeltaDecoderState.position = start + count - 2 + indexBase + (countFromData != 0 ? 1 : extra);
                DeltaDecoderState.mask = key;
                builder.append(DeltaDecoderState.current = (char) (firstChar + charBase));
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.index = 1;
                while (DeltaDecoderState.index < count) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + delta) ^ DeltaDecoderState.mask));
                    } else {
                        short value = encodedShorts[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + delta) ^ DeltaDecoderState.mask));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final void uncaughtException(Thread thread, final Throwable cause) {
        int next = counter + 99;
        int round = next % 128;
        int parity = next % 2;
        // All three strings are decoded from arguments built from Android framework calls combined
        // with fixed numbers. The report receives them in this order, followed by the throwable.
        String tag = decodeString((short) (ViewConfiguration.getScrollBarSize() >> 8),
                (byte) (TextUtils.indexOf("", '0', 0, 0) + 97), TextUtils.lastIndexOf("", '0', 0) - 641827908,
                View.combineMeasuredStates(0, 0) - 843369118, Color.alpha(0) - 54).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String title = decodeString((short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                (byte) (116 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 641827889,
                ExpandableListView.getPackedPositionType(0L) - 843369110, -45 - TextUtils.indexOf("", "")).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short messageDelta = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        byte messageKey = (byte) (40 - TextUtils.indexOf("", "", 0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        ErrorReporter.report(
                tag,
                title,
                decodeString(messageDelta, messageKey, -641827889 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 843369092, ImageFormat.getBitsPerPixel(0) - 53).intern(),
                cause
        );

        // The owner's handler is restored, then fetched and given the same thread and throwable,
        // so the crash still goes through that handler after it has been reported.
        this.owner.restoreDefaultHandler();

        EventTracker.getDefaultHandler(this.owner).uncaughtException(thread, cause);
        int after = counter + 115;
        int afterRound = after % 128;
        int afterParity = after % 2;
    }
}
