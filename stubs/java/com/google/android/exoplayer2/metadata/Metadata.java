// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.Metadata (the served ExoPlayer does not fit the app's SCTE-35
// decoder): the entries decoded from one sample.
package com.google.android.exoplayer2.metadata;

import java.util.Arrays;

public final class Metadata {

    /** One piece of metadata. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
