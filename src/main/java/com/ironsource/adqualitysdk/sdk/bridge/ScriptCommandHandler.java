/*
 * Collects strings sent by script calls into seven lists that skip duplicates, along with two
 * signal values, and turns them into a JSON object on request. invoke maps each incoming command
 * name to a number by hash and then by comparison with a decoded name, and passes the first
 * argument to the matching add or set method; one command instead returns the JSON built from
 * everything collected. The collected values live in instance fields that build up across calls.
 * The order of add calls therefore fixes the order of each output array and decides which url or
 * tag becomes the single value. Two static decoders, each holding its own lock, rebuild the
 * command names, log tag and error text from stored data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScriptCommandHandler extends BaseJsApi implements CommandInterface {

    /**
     * Round keys for decryptBlocks, which clones them per call; they are set by initCipherData and
     * must exist before any block decode runs.
     */
    private static int[] cipherKeys;
    /**
     * Mixed into every character by decryptXor; only its low 16 bits reach the output after the
     * char cast.
     */
    private static long xorSeed;
    private static String TAG;

    /**
     * Stays null until a command supplies a code that SignalValue.fromCode resolves to non-null;
     * while null it is left out of the JSON.
     */
    private SignalValue primaryValue;
    private SignalValue fallbackValue;

    /**
     * Each list keeps insertion order and holds no empty or repeated strings, because every insert
     * goes through addIfAbsent.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private List<String> hosts = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    private List<String> values = new ArrayList<>();

    static {
        // Must run before TAG is decoded, since decryptBlocks clones cipherKeys and would fail on
        // a null array.
        initCipherData();
        TAG = decryptBlocks(new int[]{}, Color.rgb(0, 0, 0) + 16777236).intern();
    }

    @Override
    public final Object invoke(String name, List<Object> args, InvokeArgs invokeArgs, CallContext callContext) {
        // Command names are stored encrypted, so match by hash first and then by the decoded name
        int command;
        // The hash case only narrows the candidates; the equals check against the decoded name
        // rejects other strings with the same hash, which then get -1 and do nothing.
        switch (name.hashCode()) {
            case -1836320845:
                command = name.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 12).intern()) ? 0 : -1;
                break;
            case -1833890347:
                command = name.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getScrollBarSize() >> 8) + 11).intern()) ? 6 : -1;
                break;
            case -1790951405:
                command = name.equals(decryptBlocks(new int[]{},
                        14 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 7 : -1;
                break;
            case -1655555110:
                command = name.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11).intern()) ? 4 : -1;
                break;
            case -1255404982:
                command = name.equals(decryptXor("",
                        TextUtils.indexOf("", '0') + 32720).intern()) ? 3 : -1;
                break;
            case -1071125348: {
                float minVolume = AudioTrack.getMinVolume();
                command = name.equals(decryptXor("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37811).intern()) ? 9 : -1;
                break;
            }
            case -829387892:
                command = name.equals(decryptXor("",
                        53759 - View.resolveSize(0, 0)).intern()) ? 2 : -1;
                break;
            case -747967915:
                command = name.equals(decryptBlocks(new int[]{},
                        9 - TextUtils.lastIndexOf("", '0')).intern()) ? 10 : -1;
                break;
            case -270474344:
                command = name.equals(decryptBlocks(new int[]{},
                        15 - TextUtils.getCapsMode("", 0, 0)).intern()) ? 5 : -1;
                break;
            case -189277037:
                command = name.equals(decryptBlocks(new int[]{},
                        TextUtils.getTrimmedLength("") + 14).intern()) ? 11 : -1;
                break;
            case -138999055:
                command = name.equals(decryptXor("",
                        53731 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()) ? 1 : -1;
                break;
            case 20418827:
                command = name.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 15).intern()) ? 14 : -1;
                break;
            case 177098421:
                command = name.equals(decryptBlocks(new int[]{},
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11).intern()) ? 12 : -1;
                break;
            case 213978610:
                command = name.equals(decryptBlocks(new int[]{},
                        View.resolveSize(0, 0) + 22).intern()) ? 15 : -1;
                break;
            case 1758597363:
                command = name.equals(decryptBlocks(new int[]{},
                        (byte) KeyEvent.getModifierMetaStateMask() + 16).intern()) ? 13 : -1;
                break;
            case 1947965186:
                command = name.equals(decryptXor("",
                        26357 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 16 : -1;
                break;
            case 2104387294:
                command = name.equals(decryptXor("",
                        14280 - TextUtils.indexOf("", '0', 0)).intern()) ? 8 : -1;
                break;
            default:
                command = -1;
                break;
        }
        // Commands 0 to 13 come in pairs, a single-string add followed by its list form for the
        // same collection; 14 and 15 set the signal values and 16 produces output.
        switch (command) {
            case 0:
                addId(getArgument(args, 0, String.class));
                break;
            case 1:
                addIds(getArgument(args, 0, List.class));
                break;
            case 2:
                addUrl(getArgument(args, 0, String.class));
                break;
            case 3:
                addUrls(getArgument(args, 0, List.class));
                break;
            case 4:
                addTag(getArgument(args, 0, String.class));
                break;
            case 5:
                addTags(getArgument(args, 0, List.class));
                break;
            case 6:
                addHost(getArgument(args, 0, String.class));
                break;
            case 7:
                addHosts(getArgument(args, 0, List.class));
                break;
            case 8:
                addLabel(getArgument(args, 0, String.class));
                break;
            case 9:
                addLabels(getArgument(args, 0, List.class));
                break;
            case 10:
                addKey(getArgument(args, 0, String.class));
                break;
            case 11:
                addKeys(getArgument(args, 0, List.class));
                break;
            case 12:
                addValue(getArgument(args, 0, String.class));
                break;
            case 13:
                addValues(getArgument(args, 0, List.class));
                break;
            case 14:
                // If fromCode yields null for an unknown code, setPrimaryValue ignores it and the
                // earlier value is kept.
                setPrimaryValue(SignalValue.fromCode(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 15:
                setFallbackValue(SignalValue.fromCode(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 16:
                // Only this command returns a value; every other command, and any unmatched name,
                // falls through to null.
                return toJson();
            default:
                break;
        }
        return null;
    }


    private void addId(String id) {
        addIfAbsent(id, ids);
    }

    /**
     * The parameter shadows the field, so this.ids is the target; a null list adds nothing.
     */
    private void addIds(List<String> ids) {
        appendAll(ids, this.ids);
    }

    private void addUrl(String url) {
        addIfAbsent(url, urls);
    }

    private void addUrls(List<String> urls) {
        appendAll(urls, this.urls);
    }

    private void addTag(String tag) {
        addIfAbsent(tag, tags);
    }

    private void addTags(List<String> tags) {
        appendAll(tags, this.tags);
    }

    private void addHost(String host) {
        addIfAbsent(host, hosts);
    }

    private void addHosts(List<String> hosts) {
        appendAll(hosts, this.hosts);
    }

    private void addLabel(String label) {
        addIfAbsent(label, labels);
    }

    private void addLabels(List<String> labels) {
        appendAll(labels, this.labels);
    }

    private void addKey(String key) {
        addIfAbsent(key, keys);
    }

    private void addKeys(List<String> keys) {
        appendAll(keys, this.keys);
    }

    private void addValue(String value) {
        addIfAbsent(value, values);
    }

    private void addValues(List<String> values) {
        appendAll(values, this.values);
    }

    /**
     * Null is ignored, so a value once set can be replaced but never cleared through invoke.
     */
    private void setPrimaryValue(SignalValue primaryValue) {
        if (primaryValue != null) {
            this.primaryValue = primaryValue;
        }
    }

    private void setFallbackValue(SignalValue fallbackValue) {
        if (fallbackValue != null) {
            this.fallbackValue = fallbackValue;
        }
    }

    private static void addIfAbsent(String value, List<String> list) {
        // Null or empty strings and ones already present are skipped, so adding "a", "", "a"
        // leaves just ["a"]; each contains call scans the list, which is linear in its size.
        if (list != null && !TextUtils.isEmpty(value) && !list.contains(value)) {
            list.add(value);
        }
    }

    /**
     * Each key is written only when its source holds something, so an empty handler gives {}.
     */
    private JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (primaryValue != null) {
                // Stores getValue() instead of the enum object, so the JSON carries SignalValue's
                // own value.
                result.put(Constants.KEY_PRIMARY_VALUE, primaryValue.getValue());
            }
            if (fallbackValue != null) {
                result.put(Constants.KEY_FALLBACK_VALUE, fallbackValue.getValue());
            }
            if (ids.size() > 0) {
                result.put(Constants.KEY_IDS, new JSONArray(ids));
            }
            if (urls.size() > 0) {
                // The first url is always written on its own; the full array follows only when two
                // or more exist. For example, ["u1"] gives just the single key, while ["u1","u2"]
                // gives u1 under the single key and ["u1","u2"] under the array key.
                result.put(Constants.KEY_URL, urls.get(0));
                if (urls.size() > 1) {
                    result.put(Constants.KEY_URLS, new JSONArray(urls));
                }
            }
            if (tags.size() > 0) {
                // Tags follow the same rule as urls: the first tag alone, plus the whole array
                // once a second tag exists.
                result.put(Constants.KEY_TAG, tags.get(0));
                if (tags.size() > 1) {
                    result.put(Constants.KEY_TAGS, new JSONArray(tags));
                }
            }
            if (hosts.size() > 0) {
                // Hosts, labels, keys and values are always written as arrays, even with one
                // entry.
                result.put(Constants.KEY_HOSTS, new JSONArray(hosts));
            }
            if (labels.size() > 0) {
                result.put(Constants.KEY_LABELS, new JSONArray(labels));
            }
            if (keys.size() > 0) {
                result.put(Constants.KEY_KEYS, new JSONArray(keys));
            }
            if (values.size() > 0) {
                result.put(Constants.KEY_VALUES, new JSONArray(values));
            }
        } catch (JSONException e) {
            // On a JSONException the error is logged and the object built so far is returned, so
            // callers may get a partial result instead of an exception.
            float length = PointF.length(0.0F, 0.0F);
            Logger.error(TAG, decryptBlocks(new int[]{}, 32 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), e);
        }
        return result;
    }

    private static void appendAll(List<String> source, List<String> target) {
        if (source != null) {
            // Every item passes the same checks as a single add, so duplicates inside the source
            // or already in the target are dropped while first-seen order is kept.
            for (String item : source) {
                addIfAbsent(item, target);
            }
        }
    }

    // Decodes a string stored as 64-bit blocks with a 16-round Feistel cipher
    private static String decryptBlocks(int[] data, int length) {
        String result;
        // index, left and right are shared static fields of BlockDecoder, so the whole decode
        // holds its lock to keep concurrent callers from corrupting them.
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Working on a clone keeps the reversals below from disturbing the shared cipherKeys
            // array.
            int[] roundKeys = cipherKeys.clone();
            BlockDecoder.index = 0;
            while (BlockDecoder.index < data.length) {
                // Each pair of ints forms one 64-bit block, taken as four 16-bit chars; the high
                // and low halves of data[index] become block[0] and block[1].
                block[0] = (char) (data[BlockDecoder.index] >> 16);
                block[1] = (char) data[BlockDecoder.index];
                block[2] = (char) (data[BlockDecoder.index + 1] >> 16);
                block[3] = (char) data[BlockDecoder.index + 1];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                // Reversing before the rounds applies the keys in the reverse of encryption order,
                // which is what undoes the cipher.
                BlockDecoder.reverseKeys(roundKeys);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs left with its key, feeds that through round(), mixes the
                    // result into right, and then swaps the halves.
                    BlockDecoder.right = BlockDecoder.round(BlockDecoder.left ^= roundKeys[i]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                // Undoes the last swap of the loop and then removes the two final whitening keys,
                // 16 from right and 17 from left.
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap ^ roundKeys[16];
                BlockDecoder.left ^= roundKeys[17];
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) BlockDecoder.left;
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                // Reverses back so the next block starts from the same key order as this one.
                BlockDecoder.reverseKeys(roundKeys);
                // Block k starts at int index 2k, so its four chars go to output[4k] through
                // output[4k+3]; for example the block at index 2 fills output[4..7].
                output[BlockDecoder.index << 1] = block[0];
                output[(BlockDecoder.index << 1) + 1] = block[1];
                output[(BlockDecoder.index << 1) + 2] = block[2];
                output[(BlockDecoder.index << 1) + 3] = block[3];
                // Moves to the next pair of ints; the array is read two at a time, so an odd
                // length would go past its end.
                BlockDecoder.index += 2;
            }
            // Keeps only the first length chars, dropping the padding in the last block.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decodes a string whose characters were XORed with a position-dependent key
    private static String decryptXor(String encoded, int key) {
        // A null input leaves chars null, and the length read below then fails.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // TextCipherState keeps key and index in static fields, so the loop runs under its lock.
        synchronized (TextCipherState.lock) {
            TextCipherState.key = key;
            char[] output = new char[chars.length];
            TextCipherState.index = 0;
            while (TextCipherState.index < chars.length) {
                // Position i is XORed with i*key and with xorSeed, so the mask changes with each
                // position; position 0 gets only the seed, because 0*key is 0.
                output[TextCipherState.index] = (char) (int) (chars[TextCipherState.index] ^ TextCipherState.index * TextCipherState.key ^ xorSeed);
                TextCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Called from the static initializer before any decoding; calling it again resets both values
     * to the same constants.
     */
    static void initCipherData() {
        cipherKeys = new int[]{};
        xorSeed = -8052106846986471463L;
    }
}
