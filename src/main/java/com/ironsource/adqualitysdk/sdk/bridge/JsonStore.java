package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStore implements Comparable {
    private static int[] keySchedule = {};
    private DataSource source;

    public JsonStore(DataSource source) {
        this.source = source;
    }

    private long readInt() {
        long intVal;
        intVal = getJsonObject().optInt(decode(new int[]{-636288394, 1618010819}, 2).intern());
        return intVal;
    }

    private String readKey() {
        return source.getKey();
    }

    private long readLong() {
        return getJsonObject().optLong(decode(new int[]{-552227868, 1040228476}, 2).intern());
    }

    private int compareTimes(JsonStore other) {
        long time1 = readLong();
        long time2 = other.readLong();

        if (time1 < time2) {
            return -1;
        }
        if (time1 != time2) {
            return 1;
        }

        return compareIds(other);
    }

    private int compareIds(JsonStore other) {
        long id1 = readInt();
        long id2 = other.readInt();
        if (id1 < id2) {
            return -1;
        }
        if (id1 != id2) {
            return 1;
        }
        return 0;
    }

    // Decodes each pair of ints with a 16-round Feistel network and keeps the first hash_code chars.
    private static String decode(int[] decKey, int hash_code) {
        synchronized (DecodeState.lock) {
            char[] keyChar = new char[4];
            char[] codedText = new char[2 * decKey.length];

            int[] key = keySchedule.clone();

            for (DecodeState.index = 0; DecodeState.index < decKey.length; DecodeState.index += 2) {
                keyChar[0] = (char) (decKey[DecodeState.index] >> 16);
                keyChar[1] = (char) decKey[DecodeState.index];
                keyChar[2] = (char) (decKey[DecodeState.index + 1] >> 16);
                keyChar[3] = (char) decKey[DecodeState.index + 1];
                DecodeState.cursor = (keyChar[0] << 16) + keyChar[1];
                DecodeState.position = (keyChar[2] << 16) + keyChar[3];
                DecodeState.reverseArray(key);
                for (int round = 0; round < 16; ++round) {
                    int substValue = DecodeState.substitute(DecodeState.cursor ^= key[round]);
                    DecodeState.position ^= substValue;
                    int temp = DecodeState.cursor;
                    DecodeState.cursor = DecodeState.position;
                    DecodeState.position = temp;
                }
                int temp = DecodeState.cursor;
                DecodeState.cursor = DecodeState.position;
                DecodeState.position = temp;
                DecodeState.position ^= key[16];
                DecodeState.cursor ^= key[17];
                keyChar[0] = (char) (DecodeState.cursor >>> 16);
                keyChar[1] = (char) (DecodeState.cursor);
                keyChar[2] = (char) (DecodeState.position >>> 16);
                keyChar[3] = (char) DecodeState.position;
                DecodeState.reverseArray(key);
                codedText[2 * DecodeState.index] = keyChar[0];
                codedText[2 * DecodeState.index + 1] = keyChar[1];
                codedText[2 * DecodeState.index + 2] = keyChar[2];
                codedText[2 * DecodeState.index + 3] = keyChar[3];
            }
            return new String(codedText, 0, hash_code);
        }
    }

    private static List<String> defaultKeys() {
        return Arrays.asList(new String[]{Constants.DEFAULT_KEY});
    }

    @Override
    public final int compareTo(Object o) {
        return this.compareTimes((JsonStore) o);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JsonStore that = (JsonStore) o;
        return readKey().equals(that.readKey());
    }

    @Override
    public final int hashCode() {
        return (this.readKey() != null) ? this.readKey().hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.getJsonObject().toString();
    }

    public final synchronized JSONObject getJsonObject() {
        return source.getJson();
    }

    public final String getString() {
        return getJsonObject().optString(decode(new int[]{-758924439, 1958685485}, 3).intern(), null);
    }

    public final synchronized void report(int ERROR_CODE) {
        JSONObject jsonObject = source.getJson();
        if (jsonObject == null) {
            return;
        }
        Reporter.report(source.getJson(), ERROR_CODE, defaultKeys());
    }

    public final DataSource getSource() {
        return source;
    }

    public final void putString(String o) {
        try {
            getJsonObject().put(decode(new int[]{-758924439, 1958685485}, 3).intern(), o);
        } catch (JSONException ignored) {
        }
    }

    public final String getValue() {
        String randomHash = getJsonObject().optString(decode(new int[]{-916872788, 2109354531}, 4).intern());
        return randomHash;
    }
}
