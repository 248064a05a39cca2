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
            byte[] bs;
            try {
                bs = key != null ? key.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e1) {
                throw new IllegalStateException(e1);
            }
            String str2;
            synchronized (ByteState.lock) {
                int i = params[0];
                int i2 = params[1];
                int i3 = params[2];
                int i4 = params[3];
                char[] table = charTable;
                char[] cArr = new char[i2];
                System.arraycopy(table, i, cArr, 0, i2);
                if (bs != null) {
                    char[] cArr2 = new char[i2];
                    ByteState.index = 0;
                    char c = '\u0000';
                    while (ByteState.index < i2) {
                        if (bs[ByteState.index] == 1) {
                            cArr2[ByteState.index] = (char) ((cArr[ByteState.index] << 1) + 1 - c);
                        } else {
                            cArr2[ByteState.index] = (char) ((cArr[ByteState.index] << 1) - c);
                        }
                        c = cArr2[ByteState.index];
                        ByteState.index++;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr2 = new char[i2];
                    System.arraycopy(cArr, 0, cArr2, 0, i2);
                    int i10 = i2 - i4;
                    System.arraycopy(cArr2, 0, cArr, i10, i4);
                    System.arraycopy(cArr2, i4, cArr, 0, i10);
                }
                if (reverse) {
                    char[] cArr2 = new char[i2];
                    ByteState.index = 0;
                    while (ByteState.index < i2) {
                        cArr2[ByteState.index] = cArr[i2 - ByteState.index - 1];
                        ByteState.index++;
                    }
                    cArr = cArr2;
                }
                if (i3 > 0) {
                    ByteState.index = 0;
                    while (ByteState.index < i2) {
                        cArr[ByteState.index] = (char) (cArr[ByteState.index] - params[2]);
                        ByteState.index++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        }

        private e_2 getDelegate() {
            int i = proxyState + 79;
            proxyCounter = i % 128;
            e_2 listener;
            if ((i % 2 == 0 ? 78 : 97) != 97) {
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
        public void onChangedCanShow(String str, boolean z) {
            int i = proxyState + 59;
            proxyCounter = i % 128;
            if ((i % 2 == 0 ? 16 : 3) != 3) {
                BaseBridge owner = this.bridge;
                InvokeArgs args = invokeArgs;
                String intern = decode("", new int[]{}, true).intern();
                Object[] objArr = new Object[3];
                objArr[0] = str;
                objArr[0] = z;
                owner.dispatchEvent(this, args, intern, objArr);
                if (delegate == null) {
                    return;
                }
            } else {
                this.bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), str, z);
                if ((delegate != null ? 68 : 31) == 31) {
                    return;
                }
            }
            delegate.onChangedCanShow(str, z);
            int i1 = proxyState + 93;
            proxyCounter = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public void onClickedAd(String str) {
            int i = proxyState + 9;
            proxyCounter = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if ((i1 == 0 ? 0 : 1) != 1) {
                BaseBridge owner = this.bridge;
                InvokeArgs args = invokeArgs;
                String intern = decode("", new int[]{}, false).intern();
                Object[] objArr = new Object[0];
                objArr[0] = str;
                owner.dispatchEvent(this, args, intern, objArr);
                if ((delegate != null ? 1 : i2) != 1) {
                    return;
                }
            } else {
                this.bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), str);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onClickedAd(str);
            int i3 = proxyState + 33;
            proxyCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onClosedAd(String str) {
            int i = proxyCounter + 11;
            proxyState = i % 128;
            int i1 = i % 2;
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), str);
            if ((delegate == null ? 1 : 0) != 1) {
                int i2 = proxyCounter + 49;
                proxyState = i2 % 128;
                if ((i2 % 2 != 0 ? 23 : 64) != 23) {
                    delegate.onClosedAd(str);
                } else {
                    delegate.onClosedAd(str);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int i3 = proxyState + 1;
                proxyCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onFailed(a_2 reason, String str) {
            int i = proxyCounter + 31;
            proxyState = i % 128;
            int i1 = i % 2;
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), reason, str);
            if ((delegate != null ? 56 : 21) == 56) {
                int i2 = proxyState + 103;
                proxyCounter = i2 % 128;
                if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                    delegate.onFailed(reason, str);
                    try {
                        int i3 = 89 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    delegate.onFailed(reason, str);
                }
            }
        }

        @Override
        public void onFinishedAd(int i, boolean z, int i2, String str) {
            int i3 = proxyCounter + 65;
            proxyState = i3 % 128;
            int i4 = i3 % 2;
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), i, z, i2, str);
            if ((delegate != null ? 1 : 0) != 0) {
                delegate.onFinishedAd(i, z, i2, str);
            }
            int i5 = proxyCounter + 7;
            proxyState = i5 % 128;
            int i6 = i5 % 2;
        }

        @Override
        public void onInitialized() {
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, true).intern());
            if ((delegate != null ? 1 : 0) != 0) {
                int i = proxyState + 85;
                proxyCounter = i % 128;
                int i1 = i % 2;
                delegate.onInitialized();
                int i2 = proxyState + 1;
                proxyCounter = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        @Override
        public void onOpenAd(String str) {
            int i = proxyState + 83;
            proxyCounter = i % 128;
            if ((i % 2 == 0 ? 78 : 52) != 52) {
                BaseBridge owner = this.bridge;
                InvokeArgs args = invokeArgs;
                String intern = decode("", new int[]{}, true).intern();
                Object[] objArr = new Object[0];
                objArr[0] = str;
                owner.dispatchEvent(this, args, intern, objArr);
                if ((delegate != null ? 81 : 43) != 81) {
                    return;
                }
            } else {
                this.bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), str);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onOpenAd(str);
            int i1 = proxyState + 39;
            proxyCounter = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public void onStartedAd(String str) {
            bridge.dispatchEvent(this, invokeArgs, decode("", new int[]{}, false).intern(), str);
            if ((delegate != null ? 5 : 72) == 5) {
                int i = proxyState + 67;
                proxyCounter = i % 128;
                if ((i % 2 == 0 ? 1 : 0) != 1) {
                    delegate.onStartedAd(str);
                } else {
                    delegate.onStartedAd(str);
                    try {
                        int i1 = 56 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int i = proxyState + 49;
            proxyCounter = i % 128;
            int i1 = i % 2;
        }

        @Override
        public final Object getWrapped() {
            int i = proxyState + 53;
            proxyCounter = i % 128;
            int i1 = i % 2;
            e_2 listener = getDelegate();
            int i2 = proxyCounter + 111;
            proxyState = i2 % 128;
            int i3 = i2 % 2;
            return listener;
        }
    }

    public MaioBridge(String mediationName, BridgeConfig config) {
        super(mediationName, config);
    }

    static ListenerProxy accessCreateListener(MaioBridge bridge, e_2 listener, InvokeArgs invokeArgs) {
        int i = flowCounter + 1;
        flowState = i % 128;
        int i1 = i % 2;
        ListenerProxy proxy = bridge.createListener(listener, invokeArgs);
        int i2 = flowCounter + 99;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return proxy;
        }
        try {
            int i3 = 58 / 0;
            return proxy;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void accessSetListener(e_2 listener) {
        int i = flowCounter + 9;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        setListener(listener);
        if (i1 == 1) {
            try {
                ((MaioBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = flowCounter + 65;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    final Map<String, ActionHandler> createActions() {
        Map<String, ActionHandler> hashMap = new HashMap<>();
        hashMap.put(decryptInts(new int[]{}, 17 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new ActionHandler() {
            @Override
            public final Object invoke(List<Object> list, InvokeArgs args) {
                MaioBridge.accessSetListener((e_2) list.get(0));
                return null;
            }
        });
        MaioBridge baseBridge = this;
        hashMap.put(decryptInts(new int[]{}, 32 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new ActionHandler() {
            @Override
            public final Object invoke(List<Object> list, InvokeArgs args) {
                return MaioBridge.accessCreateListener(baseBridge, (e_2) list.get(0), args);
            }
        });
        int i = flowState + 13;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 55 : 65) != 55) {
            return hashMap;
        }
        try {
            ((MaioBridge) null).superHashCode();
            return hashMap;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    final Class findClass(String str) {
        int i = -1;
        int hashCode = str.hashCode();
        int i1 = 1;
        switch (hashCode) {
            case -1799290762:
                if (str.equals(decryptInts(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 8).intern())) {
                    i = 0;
                }
                break;
            case -1455130644:
                if (str.equals(decryptInts(new int[]{}, TextUtils.indexOf("", '0') + 41).intern())) {
                    i = 2;
                }
                break;
            case -1303622385:
                if (str.equals(decodeGrid(TextUtils.indexOf("", '0') + 25, "",
                        (byte) (93 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern())) {
                    int i2 = flowCounter + 57;
                    flowState = i2 % 128;
                    i = (i2 % 2 != 0 ? 0 : i1) != 0 ? 7 : 104;
                }
                break;
            case -1069735125:
                if (str.equals(decryptInts(new int[]{}, Color.alpha(0) + 15).intern())) {
                    i = 5;
                }
                break;
            case -278703286:
                if ((str.equals(decryptInts(new int[]{}, 14 - Process.getGidForName("")).intern()) ? 2 : 88) != 88) {
                    int i2 = flowCounter + 81;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 6;
                }
                break;
            case 357386522: {
                int[] iArr = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if ((!str.equals(decryptInts(iArr, 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 0 : i1) != 0) {
                    i = 3;
                }
                break;
            }
            case 1645178237:
                if ((str.equals(decryptInts(new int[]{}, Drawable.resolveOpacity(0, 0) + 26).intern()) ? 18 : 66) != 18) {
                    break;
                }
                i = 8;
                break;
            case 1819361677:
                if (str.equals(decryptInts(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 20).intern())) {
                    i = 1;
                }
                break;
            case 1914325723:
                if (str.equals(decryptInts(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 39).intern())) {
                    i = 4;
                }
                break;
            default:
                break;
        }
        switch (i) {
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
        int i = flowState + 69;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 82 : 40) != 82) {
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
        int i = flowCounter + 91;
        flowState = i % 128;
        int i1 = i % 2;
        String version = b.w();
        int i2 = flowState + 99;
        flowCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 14 : 3) != 3) {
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
        int i = flowState + 109;
        flowCounter = i % 128;
        int i1 = i % 2;
        b.H(listener);
        int i2 = flowState + 51;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    // Feistel-style decoder: two chars per int, 16 rounds plus two final key words.
    private static String decryptInts(int[] data, int length) {
        String str;
        synchronized (IntTransforms.lock) {
            char[] cArr = new char[4];
            char[] out = new char[data.length << 1];
            int[] iArr2 = keySchedule.clone();
            IntTransforms.index = 0;
            while (IntTransforms.index < data.length) {
                cArr[0] = (char) (data[IntTransforms.index] >> 16);
                cArr[1] = (char) data[IntTransforms.index];
                cArr[2] = (char) (data[IntTransforms.index + 1] >> 16);
                cArr[3] = (char) data[IntTransforms.index + 1];
                IntTransforms.counter = (cArr[0] << 16) + cArr[1];
                IntTransforms.cursor = (cArr[2] << 16) + cArr[3];
                IntTransforms.reverseArray(iArr2);
                for (int i3 = 0; i3 < 16; i3++) {
                    IntTransforms.cursor = IntTransforms.substitute(IntTransforms.counter ^= iArr2[i3]) ^ IntTransforms.cursor;
                    int i4 = IntTransforms.counter;
                    IntTransforms.counter = IntTransforms.cursor;
                    IntTransforms.cursor = i4;
                }
                int i4 = IntTransforms.counter;
                IntTransforms.counter = IntTransforms.cursor;
                IntTransforms.cursor = i4;
                IntTransforms.cursor = i4 ^ iArr2[16];
                IntTransforms.counter ^= iArr2[17];
                int i5 = IntTransforms.cursor;
                cArr[0] = (char) (IntTransforms.counter >>> 16);
                cArr[1] = (char) IntTransforms.counter;
                cArr[2] = (char) (IntTransforms.cursor >>> 16);
                cArr[3] = (char) IntTransforms.cursor;
                IntTransforms.reverseArray(iArr2);
                out[IntTransforms.index << 1] = cArr[0];
                out[(IntTransforms.index << 1) + 1] = cArr[1];
                out[(IntTransforms.index << 1) + 2] = cArr[2];
                out[(IntTransforms.index << 1) + 3] = cArr[3];
                IntTransforms.index += 2;
            }
            str = new String(out, 0, length);
        }
        return str;
    }

    // Playfair-style decoder over a square character grid.
    private static String decodeGrid(int length, String data, byte offset) {
        char[] charArray = data != null ? data.toCharArray() : null;
        String str3;
        synchronized (GridState.lock) {
            char[] alphabet = gridAlphabet;
            char size = gridSize;
            char[] cArr = new char[length];
            if (length % 2 != 0) {
                length--;
                cArr[length] = (char) (charArray[length] - offset);
            }
            if (length > 1) {
                GridState.index = 0;
                while (GridState.index < length) {
                    GridState.firstChar = charArray[GridState.index];
                    GridState.secondChar = charArray[GridState.index + 1];
                    if (GridState.firstChar == GridState.secondChar) {
                        cArr[GridState.index] = (char) (GridState.firstChar - offset);
                        cArr[GridState.index + 1] = (char) (GridState.secondChar - offset);
                    } else {
                        GridState.row1 = GridState.firstChar / size;
                        GridState.col1 = GridState.firstChar % size;
                        GridState.row2 = GridState.secondChar / size;
                        GridState.col2 = GridState.secondChar % size;
                        if (GridState.col1 == GridState.col2) {
                            GridState.row1 = (GridState.row1 + size - 1) % size;
                            GridState.row2 = (GridState.row2 + size - 1) % size;
                            int i1 = GridState.row1 * size + GridState.col1;
                            int i2 = GridState.row2 * size + GridState.col2;
                            cArr[GridState.index] = alphabet[i1];
                            cArr[GridState.index + 1] = alphabet[i2];
                        } else if (GridState.row1 == GridState.row2) {
                            GridState.col1 = (GridState.col1 + size - 1) % size;
                            GridState.col2 = (GridState.col2 + size - 1) % size;
                            int i1 = GridState.row1 * size + GridState.col1;
                            int i2 = GridState.row2 * size + GridState.col2;
                            cArr[GridState.index] = alphabet[i1];
                            cArr[GridState.index + 1] = alphabet[i2];
                        } else {
                            int i1 = GridState.row1 * size + GridState.col2;
                            int i2 = GridState.row2 * size + GridState.col1;
                            cArr[GridState.index] = alphabet[i1];
                            cArr[GridState.index + 1] = alphabet[i2];
                        }
                    }
                    GridState.index += 2;
                }
            }
            str3 = new String(cArr);
        }
        return str3;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
