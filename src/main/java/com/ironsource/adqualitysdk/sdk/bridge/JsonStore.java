/*
 * Wraps a DataSource and exposes fields of the JSON object that the source returns. Instances are
 * ordered by a numeric time field and then by a numeric id field, but equality and hashing use
 * only the source's key. Every JSON field name is rebuilt at call time by decode, which reverses a
 * sixteen-round Feistel transform over pairs of ints using a copy of the shared key schedule.
 * Reads use the opt lookups, so a missing field gives 0, an empty string or null instead of an
 * exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStore implements Comparable {
    /**
     * decode reads entries 0 through 17 of a copy of this array, so it is treated as eighteen
     * round and output keys.
     */
    private static int[] keySchedule = {};
    private DataSource source;

    public JsonStore(DataSource source) {
        this.source = source;
    }

    private long readId() {
        // optInt gives 0 when the field is absent, and the int widens to long for compareIds.
        return getJsonObject().optInt(decode(new int[]{-636288394, 1618010819}, 2).intern());
    }

    private String readKey() {
        return source.getKey();
    }

    private long readTime() {
        return getJsonObject().optLong(decode(new int[]{-552227868, 1040228476}, 2).intern());
    }

    /**
     * Time decides first, and only equal times fall through to compareIds; for example, times 5
     * and 5 with ids 2 and 9 give -1.
     */
    private int compareTimes(JsonStore other) {
        long time1 = readTime();
        long time2 = other.readTime();

        // Comparing instead of subtracting keeps the sign correct even when the difference of two
        // far-apart longs would overflow.
        if (time1 < time2) {
            return -1;
        }
        if (time1 != time2) {
            return 1;
        }

        return compareIds(other);
    }

    private int compareIds(JsonStore other) {
        long id1 = readId();
        long id2 = other.readId();
        if (id1 < id2) {
            return -1;
        }
        if (id1 != id2) {
            return 1;
        }
        return 0;
    }

    // Decodes each pair of ints with a 16-round Feistel network and keeps the first length chars.
    private static String decode(int[] encoded, int length) {
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            char[] decoded = new char[2 * encoded.length];

            // Each call works on its own clone of the schedule, and reverseKeys is given that
            // clone before and after each block.
            int[] key = keySchedule.clone();

            for (BlockDecoder.index = 0; BlockDecoder.index < encoded.length; BlockDecoder.index += 2) {
                // Each int is split into its high and low 16-bit chars, which are then joined
                // again as the 32-bit left and right halves of one 64-bit block.
                block[0] = (char) (encoded[BlockDecoder.index] >> 16);
                block[1] = (char) encoded[BlockDecoder.index];
                block[2] = (char) (encoded[BlockDecoder.index + 1] >> 16);
                block[3] = (char) encoded[BlockDecoder.index + 1];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                BlockDecoder.reverseKeys(key);
                for (int round = 0; round < 16; ++round) {
                    int substValue = BlockDecoder.round(BlockDecoder.left ^= key[round]);
                    BlockDecoder.right ^= substValue;
                    int temp = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = temp;
                }
                // This swap undoes the swap from the last round, and key[16] and key[17] are then
                // XORed in as the output keys.
                int temp = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = temp;
                BlockDecoder.right ^= key[16];
                BlockDecoder.left ^= key[17];
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) (BlockDecoder.left);
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                BlockDecoder.reverseKeys(key);
                // Each pair of ints yields four chars, written from twice the input index, so
                // decoded holds 2 * encoded.length chars before it is cut to length.
                decoded[2 * BlockDecoder.index] = block[0];
                decoded[2 * BlockDecoder.index + 1] = block[1];
                decoded[2 * BlockDecoder.index + 2] = block[2];
                decoded[2 * BlockDecoder.index + 3] = block[3];
            }
            return new String(decoded, 0, length);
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
        // Equality uses only the source key, while compareTo uses time and id, so two stores can
        // be equal yet compare nonzero, or compare 0 yet be unequal.
        return readKey().equals(that.readKey());
    }

    @Override
    public final int hashCode() {
        // A null key hashes to 0.
        return (this.readKey() != null) ? this.readKey().hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.getJsonObject().toString();
    }

    /**
     * The lock covers only fetching the object from the source; callers that change the returned
     * object, as putString does, do so outside this lock.
     */
    public final synchronized JSONObject getJsonObject() {
        return source.getJson();
    }

    public final String getString() {
        // Null is passed as the fallback, so an absent field returns null rather than an empty
        // string; putString writes this same field.
        return getJsonObject().optString(decode(new int[]{-758924439, 1958685485}, 3).intern(), null);
    }

    public final synchronized void report(int errorCode) {
        JSONObject json = source.getJson();
        // Reporting is skipped when the source has no JSON; otherwise the JSON is fetched again
        // for the Reporter call.
        if (json == null) {
            return;
        }
        // defaultKeys supplies a one-element list holding Constants.DEFAULT_KEY.
        Reporter.report(source.getJson(), errorCode, defaultKeys());
    }

    public final DataSource getSource() {
        return source;
    }

    public final void putString(String value) {
        // A JSONException from put is swallowed, so a failed write gives the caller no signal.
        try {
            getJsonObject().put(decode(new int[]{-758924439, 1958685485}, 3).intern(), value);
        } catch (JSONException ignored) {
        }
    }

    public final String getValue() {
        // The one-argument optString returns an empty string when the field is missing.
        return getJsonObject().optString(decode(new int[]{-916872788, 2109354531}, 4).intern());
    }
}
