/*
 * Task that makes the owner's tracker send its pending events. If sending throws, the throwable is
 * logged as an error with a decoded tag and message, and EventTracker.onRetryDone is called. If
 * sending returns normally, onRetryDone is not called here. The decoder shares DeltaDecoderState
 * and its lock with CrashHandler's decoder, so the two never decode at the same time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class RetryRunnable extends BaseTask {

    /**
     * Fixed offsets added to the start index, the length and the first character passed to
     * decodeString.
     */
    private static int indexBase = 1333792603;
    private static int lengthOffset = 29;
    private static int charBase = -750672256;
    private static short[] encodedShorts;
    private static int lastRound;
    private static int round = 1;
    /**
     * Byte table that decodeString reads backwards. If it is null, decodeString reads
     * encodedShorts instead.
     */
    private static byte[] encodedBytes = {};

    /**
     * Callback whose owner tracker this task drives.
     */
    private RetryCallback owner;

    RetryRunnable(RetryCallback owner) {
        this.owner = owner;
    }

    // Decodes a hidden string constant.
    private static String decodeString(short delta, byte key, int firstChar, int start, int length) {
        // The result has length + lengthOffset characters, unless that sum is -1, in which case
        // the length is read from the table. The first character is firstChar + charBase, and each
        // later one adds ((table value + delta) XOR key) to the previous one. For example, a sum
        // of 3 gives one fixed character plus two read from position and position - 1.
        String result;
        // The lock is held for the whole decode because position, mask and the character fields
        // are shared statics.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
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
    public final void execute() {
        int next = round + 91;
        lastRound = next % 128;
        int parity = next % 2;
        // Any Throwable, errors included, is caught, so a failed send is logged and the tracker is
        // told the retry finished instead of the exception propagating.
        try {
            EventTracker.sendPending(this.owner.owner);
        } catch (Throwable th) {
            short tagDelta = (short) (View.resolveSizeAndState(0, 0, 0) + 34);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The tag and message arguments are computed from Android framework calls plus fixed
            // numbers, and the throwable is logged with them.
            String tag = decodeString(tagDelta,
                    (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    750672320 - TextUtils.indexOf("", '0', 0), -1333792604 - android.os.Process.getGidForName(""),
                    -20 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
            short messageDelta = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 21);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte messageKey = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int firstChar = TextUtils.indexOf("", '0') + 750672326;
            int start = (ViewConfiguration.getScrollBarSize() >> 8) - 1333792595;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.error(tag,
                    decodeString(messageDelta, messageKey, firstChar, start,
                            2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                    th);
            EventTracker.onRetryDone(this.owner.owner);
            return;
        }
        int after = lastRound + 23;
        round = after % 128;
        int afterParity = after % 2;
    }
}
