/*
 * Implements the ChaCha quarter round, double rounds and the HChaCha derivation over a 16-word int
 * state. toIntArray turns byte arrays into little-endian words, and CONSTANTS is built that way.
 * hChaCha fills a fresh state from those constants, an 8-word key and a 4-word input, runs
 * doubleRounds in place, and returns 8 words of the result.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaChaCore {

    public static final int[] CONSTANTS = toIntArray(new byte[] { 0x65, 0x78, 0x70, 0x61, 0x6e, 0x64, 0x20, 0x33, 0x32, 0x2d, 0x62, 0x79, 0x74, 0x65, 0x20, 0x6b });

    public static int[] toIntArray(byte[] input) {

        // length & 3 is the remainder modulo 4. A 10-byte input leaves 2 and is rejected, while 16
        // bytes give 4 words.
        if ((input.length & 3) != 0) {
            throw new IllegalArgumentException("invalid input length");
        }

        IntBuffer intBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] ret = new int[intBuffer.remaining()];
        intBuffer.get(ret);
        return ret;
    }

    public static void quarterRound(int a, int b, int c, int d, int[] x) {
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    public static void doubleRounds(int[] x) {
        for (int i = 0; i < 10; i++) {
            // Four column rounds followed by four diagonal rounds make one double round, so ten
            // passes give twenty rounds.
            quarterRound(0, 4, 8, 12, x);
            quarterRound(1, 5, 9, 13, x);
            quarterRound(2, 6, 10, 14, x);
            quarterRound(3, 7, 11, 15, x);

            quarterRound(0, 5, 10, 15, x);
            quarterRound(1, 6, 11, 12, x);
            quarterRound(2, 7, 8, 13, x);
            quarterRound(3, 4, 9, 14, x);
        }
    }

    public static int[] hChaCha(int[] key, int[] u) {
        int[] x = new int[16];

        // input words
        System.arraycopy(CONSTANTS, 0, x, 0, CONSTANTS.length);
        System.arraycopy(key, 0, x, CONSTANTS.length, 8);
        x[12] = u[0];
        x[13] = u[1];
        x[14] = u[2];
        x[15] = u[3];

        // ten double rounds
        doubleRounds(x);

        // The result is words 0 to 3 and 12 to 15 of the final state, with no input added back.
        // Words 12 to 15 move into slots 4 to 7 so that copyOf can take the first 8.
        x[4] = x[12];
        x[5] = x[13];
        x[6] = x[14];
        x[7] = x[15];

        return Arrays.copyOf(x, 8);
    }



}
