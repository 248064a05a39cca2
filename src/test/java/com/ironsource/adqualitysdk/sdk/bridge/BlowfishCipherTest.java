/*
 * Checks that BlowfishCipher.blockCipher, run with the decrypt flag on a sealed pair, returns the
 * original two words. Both calls use the same 16 rounds, the same 18-word key array and the same
 * four 256-entry boxes, all filled from a seeded Random.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlowfishCipherTest {

    @Test
    public void backwardUndoesForward() {
        // A fixed seed gives the same keys and boxes on every run, so any failure can be
        // reproduced.
        Random random = new Random(7);
        int[] keys = new int[18];
        int[][] boxes = new int[4][256];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = random.nextInt();
        }
        for (int[] box : boxes) {
            for (int i = 0; i < box.length; i++) {
                box[i] = random.nextInt();
            }
        }
        int[] keysBefore = keys.clone();
        int[] sealed = new int[2];
        int[] opened = new int[2];

        BlowfishCipher.blockCipher(0x01234567, 0x89abcdef, true, 16, keys, boxes, sealed);
        // The first sealed word must differ from the plaintext, so the round trip cannot pass by
        // returning the input unchanged.
        assertNotEquals(0x01234567, sealed[0]);
        BlowfishCipher.blockCipher(sealed[0], sealed[1], false, 16, keys, boxes, opened);

        assertArrayEquals(new int[]{0x01234567, 0x89abcdef}, opened);
        // The key array must come back unchanged, because the forward and backward calls share it.
        assertArrayEquals(keysBefore, keys);
    }
}
