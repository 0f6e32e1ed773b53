// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.ParsableByteArray (the served ExoPlayer does not fit the app's SCTE-35
// decoder): big-endian reads over a byte array.
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {

    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // ExoPlayer copies without checking the limit and fails only past the array's end; this
        // stub throws at the limit.
        if (length > bytesLeft()) {
            throw new IllegalStateException("need " + length + " bytes, " + bytesLeft() + " left");
        }
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        // ExoPlayer reads on past the limit until the array ends; this stub throws
        // IllegalStateException once the position reaches the limit.
        if (position >= limit) {
            throw new IllegalStateException("no bytes left");
        }
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }
}
