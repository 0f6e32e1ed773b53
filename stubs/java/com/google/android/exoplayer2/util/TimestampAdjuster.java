// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.TimestampAdjuster (the served ExoPlayer does not fit the app's SCTE-35
// decoder): turns 33-bit 90 kHz MPEG timestamps into playback microseconds, counting wrap-arounds.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.C;

public final class TimestampAdjuster {

    /** 2^33, where 90 kHz timestamps wrap. */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    private long firstSampleTimestampUs;
    private long timestampOffsetUs = C.TIME_UNSET;
    private long lastSampleTimestampUs = C.TIME_UNSET;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        setFirstSampleTimestampUs(firstSampleTimestampUs);
    }

    /** The first sample maps to this time; resets the adjustment. */
    public synchronized void setFirstSampleTimestampUs(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        timestampOffsetUs = C.TIME_UNSET;
        lastSampleTimestampUs = C.TIME_UNSET;
    }

    /** What adjusting adds to a time, set by the first time adjusted; C.TIME_UNSET until then. */
    public synchronized long getTimestampOffsetUs() {
        return timestampOffsetUs;
    }

    /** Adjusts a 90 kHz timestamp, taking the wrap count closest to the last one adjusted. */
    public synchronized long adjustTsTimestamp(long pts90Khz) {
        if (pts90Khz == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        if (lastSampleTimestampUs != C.TIME_UNSET) {
            long lastPts = usToPts(lastSampleTimestampUs);
            long closestWrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts90Khz + MAX_PTS_PLUS_ONE * (closestWrapCount - 1);
            long ptsWrapAbove = pts90Khz + MAX_PTS_PLUS_ONE * closestWrapCount;
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts) ? ptsWrapBelow : ptsWrapAbove;
        }
        return adjustSampleTimestamp(ptsToUs(pts90Khz));
    }

    /** Shifts a time so that the first one given lands on the first sample timestamp. */
    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (timeUs == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        if (timestampOffsetUs == C.TIME_UNSET) {
            // A first sample timestamp of Long.MAX_VALUE has no special case here, unlike
            // ExoPlayer, where that value means times pass through with no offset.
            timestampOffsetUs = firstSampleTimestampUs - timeUs;
        }
        lastSampleTimestampUs = timeUs;
        return timeUs + timestampOffsetUs;
    }

    public static long ptsToUs(long pts) {
        return pts * 1000000L / 90000L;
    }

    public static long usToPts(long us) {
        return us * 90000L / 1000000L;
    }
}
