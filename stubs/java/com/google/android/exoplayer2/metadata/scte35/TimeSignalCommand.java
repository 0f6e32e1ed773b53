// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand (the served ExoPlayer's parser is
// package-private): time_signal(), one splice_time().
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TimeSignalCommand extends SpliceCommand {

    /** The 33-bit pts_time plus pts_adjustment, or C.TIME_UNSET when no time is given. */
    public final long ptsTime;
    /** ptsTime as a playback position in microseconds. */
    public final long playbackPositionUs;

    private TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static TimeSignalCommand parseFromSection(ParsableByteArray sectionData, long ptsAdjustment,
                                                     TimestampAdjuster timestampAdjuster) {
        long ptsTime = parseSpliceTime(sectionData, ptsAdjustment);
        return new TimeSignalCommand(ptsTime, timestampAdjuster.adjustTsTimestamp(ptsTime));
    }

    /**
     * splice_time(): time_specified_flag (1); with it reserved (6) and pts_time (33), else reserved (7).
     * The time is pts_time + pts_adjustment, modulo 2^33.
     */
    static long parseSpliceTime(ParsableByteArray sectionData, long ptsAdjustment) {
        long firstByte = sectionData.readUnsignedByte();
        if ((firstByte & 0x80) == 0) {
            return C.TIME_UNSET;
        }
        long ptsTime = (firstByte & 0x01) << 32 | sectionData.readUnsignedInt();
        return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
