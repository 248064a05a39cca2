package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.a_2;
import jp.maio.sdk.android.b;
import jp.maio.sdk.android.c;
import jp.maio.sdk.android.d_2;
import jp.maio.sdk.android.e_2;

public final class MaioBridge extends BaseBridge {
    private static int flowState;
    private static int flowCounter = 1;
    private static int[] keySchedule = {};
    private static char gridSize = '\u0004';
    private static char[] gridAlphabet = {};

    // Wraps a maio listener, reports every callback and then forwards it.
    class ListenerProxy implements AdEventListener, e_2 {
        private static int proxyState;
        private static int proxyCounter = 1;
        private static char[] charTable = {};

        private MaioBridge bridge = MaioBridge.this;
        private e_2 delegate;
        private InvokeArgs invokeArgs;

        ListenerProxy(e_2 listener, InvokeArgs args) {
            this.delegate = listener;
            this.invokeArgs = args;
        }

        private static String decode(String key, int[] params, boolean reverse) {
            byte[] bytes;
            try {
                bytes = key != null ? key.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            String result;
            synchronized (ArrayDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int rotation = params[2];
                int shift = params[3];
                char[] table = charTable;
                char[] buffer = new char[length];
                System.arraycopy(table, offset, buffer, 0, length);
                if (bytes != null) {
                    char[] decrypted = new char[length];
                    ArrayDecoderState.index = 0;
                    char previous = '\u0000';
                    while (ArrayDecoderState.index < length) {
                        if (bytes[ArrayDecoderState.index] == 1) {
                            decrypted[ArrayDecoderState.index] = (char) ((buffer[ArrayDecoderState.index] << 1) + 1 - previous);
                        } else {
                            decrypted[ArrayDecoderState.index] = (char) ((buffer[ArrayDecoderState.index] << 1) - previous);
                        }
                        previous = decrypted[ArrayDecoderState.index];
                        ArrayDecoderState.index++;
                    }
                    buffer = decrypted;
                }
                if (shift > 0) {
                    char[] shifted = new char[length];
                    System.arraycopy(buffer, 0, shifted, 0, length);
                    int remaining = length - shift;
                    System.arraycopy(shifted, 0, buffer, remaining, shift);
                    System.arraycopy(shifted, shift, buffer, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < length) {
                        reversed[ArrayDecoderState.index] = buffer[length - ArrayDecoderState.index - 1];
                        ArrayDecoderState.index++;
                    }
                    buffer = reversed;
                }
                if (rotation > 0) {
                    ArrayDecoderState.index = 0;
                    while (ArrayDecoderState.index < length) {
                        buffer[ArrayDecoderState.index] = (char) (buffer[ArrayDecoderState.index] - params[2]);
                        ArrayDecoderState.index++;
                    }
                }
                result = new String(buffer);
            }
            return result;
        }

        private e_2 getDelegate() {
            int next = proxyState + 79;
            proxyCounter = next % 128;
            e_2 listener;
            if ((next % 2 == 0 ? 78 : 97) != 97) {
                listener = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        @Override
        public void onChangedCanShow(String zoneId, boolean canShow) {
            int next = proxyState + 59;
            proxyCounter = next % 128;
            if ((next % 2 == 0 ? 16 : 3) != 3) {
                BaseBridge owner = this.bridge;
                InvokeArgs args = invokeArgs;
                String event = decode("", new int[]{}, true).intern();
                Object[] values = new Object[3];
                values[0] = zoneId;
                values[0] = canShow;
                owner.dispatchEvent(this, args, event, values);
                if (delegate == null) {
                    return;
                }
            } else {
                this.bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), zoneId, canShow);
                if ((delegate != null ? 68 : 31) == 31) {
                    return;
                }
            }
            delegate.onChangedCanShow(zoneId, canShow);
            int after = proxyState + 93;
            proxyCounter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onClickedAd(String zoneId) {
            int next = proxyState + 9;
            proxyCounter = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 1) {
                BaseBridge owner = this.bridge;
                InvokeArgs args = invokeArgs;
                String event = decode("", new int[]{}, false).intern();
                Object[] values = new Object[0];
                values[0] = zoneId;
                owner.dispatchEvent(this, args, event, values);
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                this.bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), zoneId);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onClickedAd(zoneId);
            int after = proxyState + 33;
            proxyCounter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onClosedAd(String zoneId) {
            int next = proxyCounter + 11;
            proxyState = next % 128;
            int parity = next % 2;
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), zoneId);
            if ((delegate == null ? 1 : 0) != 1) {
                int after = proxyCounter + 49;
                proxyState = after % 128;
                if ((after % 2 != 0 ? 23 : 64) != 23) {
                    delegate.onClosedAd(zoneId);
                } else {
                    delegate.onClosedAd(zoneId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int last = proxyState + 1;
                proxyCounter = last % 128;
                int lastParity = last % 2;
            }
        }

        @Override
        public void onFailed(a_2 reason, String zoneId) {
            int next = proxyCounter + 31;
            proxyState = next % 128;
            int parity = next % 2;
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), reason, zoneId);
            if ((delegate != null ? 56 : 21) == 56) {
                int after = proxyState + 103;
                proxyCounter = after % 128;
                if ((after % 2 == 0 ? 0 : 1) != 1) {
                    delegate.onFailed(reason, zoneId);
                    try {
                        int unused = 89 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    delegate.onFailed(reason, zoneId);
                }
            }
        }

        @Override
        public void onFinishedAd(int playTime, boolean skipped, int duration, String zoneId) {
            int next = proxyCounter + 65;
            proxyState = next % 128;
            int parity = next % 2;
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), playTime, skipped, duration, zoneId);
            if ((delegate != null ? 1 : 0) != 0) {
                delegate.onFinishedAd(playTime, skipped, duration, zoneId);
            }
            int after = proxyCounter + 7;
            proxyState = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onInitialized() {
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, true).intern());
            if ((delegate != null ? 1 : 0) != 0) {
                int next = proxyState + 85;
                proxyCounter = next % 128;
                int parity = next % 2;
                delegate.onInitialized();
                int after = proxyState + 1;
                proxyCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onOpenAd(String zoneId) {
            int next = proxyState + 83;
            proxyCounter = next % 128;
            if ((next % 2 == 0 ? 78 : 52) != 52) {
                BaseBridge owner = this.bridge;
                InvokeArgs args = invokeArgs;
                String event = decode("", new int[]{}, true).intern();
                Object[] values = new Object[0];
                values[0] = zoneId;
                owner.dispatchEvent(this, args, event, values);
                if ((delegate != null ? 81 : 43) != 81) {
                    return;
                }
            } else {
                this.bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), zoneId);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onOpenAd(zoneId);
            int after = proxyState + 39;
            proxyCounter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onStartedAd(String zoneId) {
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), zoneId);
            if ((delegate != null ? 5 : 72) == 5) {
                int next = proxyState + 67;
                proxyCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    delegate.onStartedAd(zoneId);
                } else {
                    delegate.onStartedAd(zoneId);
                    try {
                        int unused = 56 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int after = proxyState + 49;
            proxyCounter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public final Object getWrapped() {
            int next = proxyState + 53;
            proxyCounter = next % 128;
            int parity = next % 2;
            e_2 listener = getDelegate();
            int after = proxyCounter + 111;
            proxyState = after % 128;
            int afterParity = after % 2;
            return listener;
        }
    }

    public MaioBridge(String mediationName, BridgeConfig config) {
        super(mediationName, config);
    }

    static ListenerProxy accessCreateListener(MaioBridge bridge, e_2 listener, InvokeArgs invokeArgs) {
        int next = flowCounter + 1;
        flowState = next % 128;
        int parity = next % 2;
        ListenerProxy proxy = bridge.createListener(listener, invokeArgs);
        int after = flowCounter + 99;
        flowState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return proxy;
        }
        try {
            int unused = 58 / 0;
            return proxy;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void accessSetListener(e_2 listener) {
        int next = flowCounter + 9;
        flowState = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        setListener(listener);
        if (branch == 1) {
            try {
                ((MaioBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int after = flowCounter + 65;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    final Map<String, ActionHandler> createActions() {
        Map<String, ActionHandler> actions = new HashMap<>();
        actions.put(decryptInts(new int[]{}, 17 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new ActionHandler() {
            @Override
            public final Object invoke(List<Object> values, InvokeArgs args) {
                MaioBridge.accessSetListener((e_2) values.get(0));
                return null;
            }
        });
        actions.put(decryptInts(new int[]{}, 32 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new ActionHandler() {
            @Override
            public final Object invoke(List<Object> values, InvokeArgs args) {
                return MaioBridge.accessCreateListener(MaioBridge.this, (e_2) values.get(0), args);
            }
        });
        int next = flowState + 13;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 55 : 65) != 55) {
            return actions;
        }
        try {
            ((MaioBridge) null).superHashCode();
            return actions;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    final Class findClass(String name) {
        int match = -1;
        int hashCode = name.hashCode();
        int one = 1;
        switch (hashCode) {
            case -1799290762:
                if (name.equals(decryptInts(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 8).intern())) {
                    match = 0;
                }
                break;
            case -1455130644:
                if (name.equals(decryptInts(new int[]{}, TextUtils.indexOf("", '0') + 41).intern())) {
                    match = 2;
                }
                break;
            case -1303622385:
                if (name.equals(decodeGrid(TextUtils.indexOf("", '0') + 25, "",
                        (byte) (93 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern())) {
                    int next = flowCounter + 57;
                    flowState = next % 128;
                    match = (next % 2 != 0 ? 0 : one) != 0 ? 7 : 104;
                }
                break;
            case -1069735125:
                if (name.equals(decryptInts(new int[]{}, Color.alpha(0) + 15).intern())) {
                    match = 5;
                }
                break;
            case -278703286:
                if ((name.equals(decryptInts(new int[]{}, 14 - Process.getGidForName("")).intern()) ? 2 : 88) != 88) {
                    int next = flowCounter + 81;
                    flowState = next % 128;
                    int parity = next % 2;
                    match = 6;
                }
                break;
            case 357386522: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if ((!name.equals(decryptInts(new int[]{}, 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 0 : one) != 0) {
                    match = 3;
                }
                break;
            }
            case 1645178237:
                if ((name.equals(decryptInts(new int[]{}, Drawable.resolveOpacity(0, 0) + 26).intern()) ? 18 : 66) != 18) {
                    break;
                }
                match = 8;
                break;
            case 1819361677:
                if (name.equals(decryptInts(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 20).intern())) {
                    match = 1;
                }
                break;
            case 1914325723:
                if (name.equals(decryptInts(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 39).intern())) {
                    match = 4;
                }
                break;
            default:
                break;
        }
        switch (match) {
            case 0:
                return b.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return c.class;
            case 6:
                return d_2.class;
            case 7:
                return e_2.class;
            case 8:
                return ListenerProxy.class;
            default:
                return null;
        }
    }

    private ListenerProxy createListener(e_2 listener, InvokeArgs invokeArgs) {
        ListenerProxy proxy = new ListenerProxy(listener, invokeArgs);
        int next = flowState + 69;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 82 : 40) != 82) {
            return proxy;
        }
        try {
            ((MaioBridge) null).superHashCode();
            return proxy;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getVersion() {
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
        String version = b.w();
        int after = flowState + 99;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 14 : 3) != 3) {
            try {
                ((MaioBridge) null).superHashCode();
                return version;
            } catch (Throwable th) {
                throw th;
            }
        }
        return version;
    }

    private static void setListener(e_2 listener) {
        int next = flowState + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        b.H(listener);
        int after = flowState + 51;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    // Feistel-style decoder: two chars per int, 16 rounds plus two final key words.
    private static String decryptInts(int[] data, int length) {
        String result;
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = keySchedule.clone();
            BlockDecoder.index = 0;
            while (BlockDecoder.index < data.length) {
                block[0] = (char) (data[BlockDecoder.index] >> 16);
                block[1] = (char) data[BlockDecoder.index];
                block[2] = (char) (data[BlockDecoder.index + 1] >> 16);
                block[3] = (char) data[BlockDecoder.index + 1];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                BlockDecoder.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockDecoder.right = BlockDecoder.round(BlockDecoder.left ^= keys[round]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap;
                BlockDecoder.right = swap ^ keys[16];
                BlockDecoder.left ^= keys[17];
                int unused = BlockDecoder.right;
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) BlockDecoder.left;
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                BlockDecoder.reverseKeys(keys);
                out[BlockDecoder.index << 1] = block[0];
                out[(BlockDecoder.index << 1) + 1] = block[1];
                out[(BlockDecoder.index << 1) + 2] = block[2];
                out[(BlockDecoder.index << 1) + 3] = block[3];
                BlockDecoder.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    // Playfair-style decoder over a square character grid.
    private static String decodeGrid(int length, String data, byte offset) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (GridState.lock) {
            char[] alphabet = gridAlphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                GridState.index = 0;
                while (GridState.index < length) {
                    GridState.firstChar = chars[GridState.index];
                    GridState.secondChar = chars[GridState.index + 1];
                    if (GridState.firstChar == GridState.secondChar) {
                        decoded[GridState.index] = (char) (GridState.firstChar - offset);
                        decoded[GridState.index + 1] = (char) (GridState.secondChar - offset);
                    } else {
                        GridState.row1 = GridState.firstChar / size;
                        GridState.col1 = GridState.firstChar % size;
                        GridState.row2 = GridState.secondChar / size;
                        GridState.col2 = GridState.secondChar % size;
                        if (GridState.col1 == GridState.col2) {
                            GridState.row1 = (GridState.row1 + size - 1) % size;
                            GridState.row2 = (GridState.row2 + size - 1) % size;
                            int firstIndex = GridState.row1 * size + GridState.col1;
                            int secondIndex = GridState.row2 * size + GridState.col2;
                            decoded[GridState.index] = alphabet[firstIndex];
                            decoded[GridState.index + 1] = alphabet[secondIndex];
                        } else if (GridState.row1 == GridState.row2) {
                            GridState.col1 = (GridState.col1 + size - 1) % size;
                            GridState.col2 = (GridState.col2 + size - 1) % size;
                            int firstIndex = GridState.row1 * size + GridState.col1;
                            int secondIndex = GridState.row2 * size + GridState.col2;
                            decoded[GridState.index] = alphabet[firstIndex];
                            decoded[GridState.index + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = GridState.row1 * size + GridState.col2;
                            int secondIndex = GridState.row2 * size + GridState.col1;
                            decoded[GridState.index] = alphabet[firstIndex];
                            decoded[GridState.index + 1] = alphabet[secondIndex];
                        }
                    }
                    GridState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
