/*
 * Builds three strings, head, tail and mark, when an instance is created, plus a separator that
 * combine inserts. All of them are produced by decrypt from a char mask, an int offset and three
 * char sources. The static block sets the seeds before anything else in the class runs, because
 * decrypt XORs every output char with them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringKeys {
    private static long seedA;
    private static int seedB;
    private static char seedC;
    private String head;
    private String tail;
    private String mark;

    static {
        // Seeds must be set before the first decrypt call in this block, since decrypt mixes them
        // into every char.
        initSeeds();
        decrypt((char) 29908, -1795082275, "", "", "").intern();
    }

    public StringKeys() {
        super();
        this.head = decrypt((char) 0, 0, "", "", "").intern();

        this.tail = decrypt((char) 0, 0, "", "", "").intern();

        this.mark = decrypt((char) 15487, -1074832357, "", "", "").intern();
    }

    // Mixes each data char with a four-char linear-congruential keystream and the static seeds.
    private static String decrypt(char mask, int base, String iv, String cipher, String salt) {
        char[] cipherData = cipher != null ? cipher.toCharArray() : null;
        char[] charsIv = iv != null ? iv.toCharArray() : null;
        char[] charsSalt = salt != null ? salt.toCharArray() : null;
        // KeystreamState.index and current are shared statics, so the whole loop runs under
        // KeystreamState.lock.
        synchronized (KeystreamState.lock) {
            char[] key = charsSalt.clone();
            char[] state = charsIv.clone();
            // The mask changes only the first key char and base shifts the third state char, so
            // calls with the same sources but different mask or base produce different keystreams.
            key[0] = (char) (mask ^ key[0]);
            state[2] += (char) base;
            char[] result = new char[cipherData.length];

            // At position i the new key char is (key[i mod 4] * 32718 + state[(i+2) mod 4]) mod
            // 65535, and the quotient of the old key[(i+3) mod 4] * 32718 plus that state entry by
            // 65535 becomes the new state[(i+3) mod 4]. For example, i = 0 reads key[0] and
            // state[2] and writes state[3] and key[3].
            for (KeystreamState.index = 0; KeystreamState.index < cipherData.length; KeystreamState.index++) {
                int index1 = (KeystreamState.index + 2) % 4;
                int index2 = (KeystreamState.index + 3) % 4;

                char next = KeystreamState.current = (char) ((key[KeystreamState.index % 4] * 32718
                        + state[index1]) % 65535);
                state[index2] = (char) ((key[index2] * 32718
                        + state[index1]) / 65535);
                key[index2] = next;

                // The output char is the new key char XORed with the data char and the three
                // seeds.
                result[KeystreamState.index] = (char) (int) (key[index2]
                        ^ cipherData[KeystreamState.index] ^ seedA ^ seedB ^ seedC);
            }
            return new String(result);
        }
    }

    public final String getHead() {
        return head;
    }

    public final String combine(final String userID) {
        // A null head or userID is treated as empty; for example, a null head with id "u1" gives
        // the separator followed by "u1".
        return new StringBuilder().append(head != null ? head : "").append(decrypt((char) 60826,
                34374429, "", "", "").intern()).append(userID != null ? userID : "").toString();
    }

    public final String getMark() {
        return mark;
    }

    public final String getTail() {
        return tail;
    }

    /**
     * seedA and seedB are set to 0, so the seed XOR in decrypt comes down to seedC alone.
     */
    static void initSeeds() {
        seedA = 0L;
        seedB = 0;
        seedC = '\ud29b';
    }
}
