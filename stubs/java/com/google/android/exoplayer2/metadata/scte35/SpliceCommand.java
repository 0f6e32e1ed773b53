// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceCommand (the served ExoPlayer's parsers are
// package-private and take other types than the app's SCTE-35 decoder passes).
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;

public abstract class SpliceCommand implements Metadata.Entry {

    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
