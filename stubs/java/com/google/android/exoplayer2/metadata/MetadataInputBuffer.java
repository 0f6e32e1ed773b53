// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.MetadataInputBuffer (the served ExoPlayer does not fit the app's
// SCTE-35 decoder): one sample handed to a metadata decoder.
package com.google.android.exoplayer2.metadata;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {

    public ByteBuffer data;
    public long timeUs;
    public long subsampleOffsetUs;
}
