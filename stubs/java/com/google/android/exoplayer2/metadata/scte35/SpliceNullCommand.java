// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand: splice_null(), which has no body.
package com.google.android.exoplayer2.metadata.scte35;

public final class SpliceNullCommand extends SpliceCommand {
}
