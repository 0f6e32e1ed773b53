// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.MetadataDecoder (the served ExoPlayer does not fit the app's SCTE-35
// decoder).
package com.google.android.exoplayer2.metadata;

public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer inputBuffer);
}
