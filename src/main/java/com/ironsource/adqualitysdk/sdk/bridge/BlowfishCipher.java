/*
 * Runs one 64-bit block through a Feistel network with four 256-entry S-boxes and a subkey array,
 * writing the output halves to out[0] and out[1]. Decryption reverses keys in place, runs the same
 * rounds, then reverses them back, so keys must not be shared by concurrent calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlowfishCipher {
    private static void reverseKey(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int swap = keys[i];
            keys[i] = keys[(keys.length - i) - 1];
            keys[(keys.length - i) - 1] = swap;
        }
    }

    public static void blockCipher(int left, int right, boolean encrypt, int rounds, int[] keys, int[][] sBoxes, int[] out) {
        if (!encrypt) {
            reverseKey(keys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ keys[round];
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][(mixed >>> 16) & 255];
            left = right ^ ((sBoxes[2][(mixed >>> 8) & 255] ^ sum) + sBoxes[3][mixed & 255]);
            round++;
            right = mixed;
        }
        // The last two subkeys are whitening keys, and the halves come out swapped; keys needs at
        // least rounds entries and at least two.
        int outRight = left ^ keys[keys.length - 2];
        int outLeft = right ^ keys[keys.length - 1];
        if (!encrypt) {
            reverseKey(keys);
        }
        out[0] = outLeft;
        out[1] = outRight;
    }
}
