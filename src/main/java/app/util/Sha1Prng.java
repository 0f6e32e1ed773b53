/*
 * Produces a deterministic byte stream from a seed using the SHA-1 compression function. setSeed
 * and updateSeed push seed bytes through absorbInput into state and count them in byteCount. The
 * first nextBytes after seeding saves the seed's hash words and writes the length. Each output
 * block then places a 64-bit counter after the buffered seed bytes, runs transform, and hands out
 * the five hash words as 20 bytes. setSeed must come before nextBytes, which otherwise throws;
 * generateBytes runs the whole sequence on a new instance.
 */
package app.util;

import java.util.Objects;

public class Sha1Prng {
    /**
     * Tables indexed by the number of bytes already in the last buffered word (state[81] & 3);
     * nextBytes uses them to spread the counter over three words and add the PAD_BITS value after
     * it.
     */
    public static final int[] PAD_BITS = {-2147483648, 8388608, 32768, 128};
    public static final int[] LENGTH_SHIFTS = {0, 40, 48, 56};
    public static final int[] BYTE_SHIFTS = {0, 8, 16, 24};
    public static final int[] REVERSE_BYTE_SHIFTS = {0, 24, 16, 8};
    public static final int[] BYTE_MASKS = {-1, 16777215, 65535, 255};
    /**
     * Word layout: 0–79 hold the message schedule, whose first 16 words are the block being
     * filled. Word 81 counts the bytes in that block (0–63), and words 82–86 are the five hash
     * words.
     */
    public transient int[] state;
    /**
     * Total seed bytes absorbed, used for the length written at the first nextBytes.
     */
    public transient long byteCount;
    /**
     * Words 0–4 keep the hash words as they stood after seeding. Words 5–20 hold a second block,
     * used when the counter spills past one block, and words 21–36 hold a temporary copy of the
     * first block.
     */
    public transient int[] workBuffer;
    /**
     * Holds the last 20-byte output block; outputPos is the next unread index, and 20 means
     * nothing is left.
     */
    public transient byte[] outputBuffer;
    public transient int outputPos;
    public transient long counter;
    /**
     * 0 before any seed, 1 after setSeed, 2 once output has been produced.
     */
    public transient int seedState;

    public Sha1Prng() {
        state = new int[87];
        // Standard SHA-1 initial hash words; outputPos 20 below marks the output buffer as empty.
        state[82] = 0x67452301;
        state[83] = 0xEFCDAB89;
        state[84] = 0x98BADCFE;
        state[85] = 0x10325476;
        state[86] = 0xC3D2E1F0;
        byteCount = 0;
        workBuffer = new int[37];
        outputBuffer = new byte[20];
        outputPos = 20;
        counter = 0;
        seedState = 0;
    }

    /**
     * Runs SHA-1 compression on the block in context[0..15] (big-endian words): it expands the
     * block into 80 schedule words, runs four 20-round stages and adds the result into the hash
     * words at 82–86. Words 0–15 are left intact, so nextBytes reuses the seed tail for each
     * counter value.
     */
    public static void transform(int[] context) {
        int a = context[82];
        int b = context[83];
        int c = context[84];
        int d = context[85];
        int e = context[86];
        for (int i = 16; i < 80; i++) {
            int val = context[i - 3] ^ context[i - 8] ^ context[i - 14] ^ context[i - 16];
            val = (val << 1) | (val >>> 31);
            context[i] = val;
        }
        for (int i = 0; i < 20; i++) {
            int temp = ((a << 5) | (a >>> 27)) + (b & c) + (~b & d) + e + context[i] + 0x5A827999;
            e = d;
            d = c;
            c = (b << 30) | (b >>> 2);
            b = a;
            a = temp;
        }
        for (int i = 20; i < 40; i++) {
            int temp = ((a << 5) | (a >>> 27)) + (b ^ c ^ d) + e + context[i] + 0x6ED9EBA1;
            e = d;
            d = c;
            c = (b << 30) | (b >>> 2);
            b = a;
            a = temp;
        }
        for (int i = 40; i < 60; i++) {
            int temp = ((a << 5) | (a >>> 27)) + ((b & c) | (b & d) | (c & d)) + e + context[i] + 0x8F1BBCDC;
            e = d;
            d = c;
            c = (b << 30) | (b >>> 2);
            b = a;
            a = temp;
        }
        for (int i = 60; i < 80; i++) {
            int temp = ((a << 5) | (a >>> 27)) + (b ^ c ^ d) + e + context[i] + 0xCA62C1D6;
            e = d;
            d = c;
            c = (b << 30) | (b >>> 2);
            b = a;
            a = temp;
        }
        context[82] += a;
        context[83] += b;
        context[84] += c;
        context[85] += d;
        context[86] += e;
    }

    /**
     * Builds a fresh generator per call, so the same seed and length always give the same bytes.
     */
    public static byte[] generateBytes(byte[] seed, int numBytes) {
        Sha1Prng prng = new Sha1Prng();
        prng.setSeed(seed);
        byte[] output = new byte[numBytes];
        prng.nextBytes(output);
        return output;
    }

    /**
     * Packs input[start..end] (end inclusive) big-endian into the block at the position
     * context[81] gives, compressing each time 16 words fill. Example: with 0 bytes buffered and 6
     * input bytes, one full word goes to index 0, the last 2 bytes fill the top half of word 1,
     * and context[81] becomes 6.
     */
    public static void absorbInput(int[] context, byte[] input, int start, int end) {
        int count = context[81];
        int index = count >> 2;
        int shift = count & 3;
        context[81] = ((count + (end - start + 1)) & 63);
        // When the buffer ends mid-word, bytes are ORed into that word until it is full, and then
        // the word-aligned path continues.
        if (shift != 0) {
            while (start <= end) {
                context[index] |= ((input[start] & 255) << ((3 - shift) << 3));
                shift++;
                start++;
                if (shift == 4) {
                    index++;
                    if (index == 16) {
                        transform(context);
                        index = 0;
                    }
                    break;
                }
            }
            if (start > end) return;
        }
        int words = (end - start + 1) >> 2;
        for (int i = 0; i < words; i++) {
            context[index] = ((input[start] & 255) << 24) | ((input[start + 1] & 255) << 16) | ((input[start + 2] & 255) << 8) | (input[start + 3] & 255);
            start += 4;
            index++;
            if (index >= 16) {
                transform(context);
                index = 0;
            }
        }
        int remaining = end - start + 1;
        if (remaining != 0) {
            int val = (input[start] & 255) << 24;
            if (remaining != 1) {
                val |= (input[start + 1] & 255) << 16;
                if (remaining != 2) {
                    val |= (input[start + 2] & 255) << 8;
                }
            }
            context[index] = val;
        }
    }

    public synchronized void nextBytes(byte[] bytes) {
        if (bytes == null) throw new NullPointerException("bytes == null");
        // With no buffered seed bytes, the counter starts at word 0.
        int index = state[81] == 0 ? 0 : (state[81] + 7) >> 2;
        if (seedState == 0) throw new IllegalStateException("No seed supplied!");
        // On the first call after seeding, the seed's hash words are saved so setSeed can restore
        // them. The words after the counter are then cleared and the length in bits is written:
        // seed bits plus 64 for the counter, so a 16-byte seed gives 192. Below 48 buffered bytes
        // the length fits in words 14–15 of this block. Otherwise it goes into workBuffer[19..20],
        // which become words 14–15 of the second block copied in at the spill step.
        if (seedState == 1) {
            System.arraycopy(state, 82, workBuffer, 0, 5);
            for (int i = index + 3; i < 18; i++) state[i] = 0;
            long bits = (byteCount << 3) + 64L;
            if (state[81] < 48) {
                state[14] = (int)(bits >>> 32);
                state[15] = (int)(bits & 0xFFFFFFFF);
            } else {
                workBuffer[19] = (int)(bits >>> 32);
                workBuffer[20] = (int)(bits & 0xFFFFFFFF);
            }
            outputPos = 20;
        }
        seedState = 2;
        // Even an empty request finishes seeding and moves seedState to 2.
        if (bytes.length == 0) return;
        int count = 0;
        // Leftover bytes of the previous block are served first. Example: after a request for 25
        // bytes, outputPos is 5, so a following request for 10 takes outputBuffer[5..14] and
        // computes nothing.
        int toCopy = 20 - outputPos < bytes.length - 0 ? 20 - outputPos : bytes.length - 0;
        if (toCopy > 0) {
            System.arraycopy(outputBuffer, outputPos, bytes, 0, toCopy);
            outputPos += toCopy;
            count += toCopy;
        }
        if (count >= bytes.length) return;
        int byteShift = state[81] & 3;
        // Each pass writes the counter and padding after the buffered seed tail, compresses,
        // increments the counter and emits the five hash words big-endian as the next 20 bytes.
        // The hash words are not reset between passes, so each block builds on the previous one.
        do {
            if (byteShift == 0) {
                state[index] = (int)(counter >>> 32);
                state[index + 1] = (int)(counter & 0xFFFFFFFF);
                state[index + 2] = PAD_BITS[0];
            } else {
                state[index] |= (int)((counter >>> LENGTH_SHIFTS[byteShift]) & BYTE_MASKS[byteShift]);
                state[index + 1] = (int)((counter >>> BYTE_SHIFTS[byteShift]) & 0xFFFFFFFF);
                state[index + 2] = (int)(counter << REVERSE_BYTE_SHIFTS[byteShift] | PAD_BITS[byteShift]);
            }
            // More than 48 buffered bytes push the counter and padding past word 15. Words 16–17
            // are saved into the second block, which is compressed after the first. The first
            // block is then restored for the next counter.
            if (state[81] > 48) {
                workBuffer[5] = state[16];
                workBuffer[6] = state[17];
            }
            transform(state);
            if (state[81] > 48) {
                System.arraycopy(state, 0, workBuffer, 21, 16);
                System.arraycopy(workBuffer, 5, state, 0, 16);
                transform(state);
                System.arraycopy(workBuffer, 21, state, 0, 16);
            }
            counter++;
            int offset = 0;
            for (int i = 0; i < 5; i++) {
                int val = state[i + 82];
                outputBuffer[offset] = (byte)(val >>> 24);
                outputBuffer[offset + 1] = (byte)(val >>> 16);
                outputBuffer[offset + 2] = (byte)(val >>> 8);
                outputBuffer[offset + 3] = (byte)val;
                offset += 4;
            }
            outputPos = 0;
            int needed = Math.min(20, bytes.length - count);
            if (needed > 0) {
                System.arraycopy(outputBuffer, 0, bytes, count, needed);
                count += needed;
                outputPos += needed;
            }
        } while (count < bytes.length);
    }

    public final void setSeed(byte[] seed) {
        Objects.requireNonNull(seed, "seed == null");
        // Once output has started, the hash words saved at seeding are restored, so new seed bytes
        // continue the seed hash rather than the state advanced by output.
        if (seedState == 2) System.arraycopy(workBuffer, 0, state, 82, 5);
        seedState = 1;
        // An empty seed still marks the generator as seeded.
        if (seed.length != 0) updateSeed(seed);
    }

    public final void updateSeed(byte[] seed) {
        // end is inclusive, so an empty seed gives end -1 and absorbs nothing; byteCount feeds the
        // length written at the first nextBytes.
        absorbInput(state, seed, 0, seed.length - 1);
        byteCount += seed.length;
    }
}
