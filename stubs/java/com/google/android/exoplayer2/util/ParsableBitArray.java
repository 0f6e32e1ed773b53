// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.ParsableBitArray (the served ExoPlayer does not fit the app's SCTE-35
// decoder): big-endian bit reads over a byte array.
package com.google.android.exoplayer2.util;

public final class ParsableBitArray {

    private byte[] data = new byte[0];
    private int bitPosition;
    private int bitLimit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        bitLimit = limit * 8;
        bitPosition = 0;
    }

    public void skipBits(int numBits) {
        if (bitPosition + numBits > bitLimit) {
            throw new IllegalStateException("skip past the end");
        }
        bitPosition += numBits;
    }

    /** Reads up to 32 bits as an int (32 bits may come out negative). */
    public int readBits(int numBits) {
        if (numBits > 32 || bitPosition + numBits > bitLimit) {
            throw new IllegalStateException("cannot read " + numBits + " bits");
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
