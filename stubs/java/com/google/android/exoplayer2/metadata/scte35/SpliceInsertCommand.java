// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand (the served ExoPlayer's parser is
// package-private): splice_insert().
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {

    /** One component's splice point, for component-level splices. */
    public static final class ComponentSplice {
        public final int componentTag;
        public final long componentSplicePts;
        public final long componentSplicePlaybackPositionUs;

        ComponentSplice(int componentTag, long componentSplicePts, long componentSplicePlaybackPositionUs) {
            this.componentTag = componentTag;
            this.componentSplicePts = componentSplicePts;
            this.componentSplicePlaybackPositionUs = componentSplicePlaybackPositionUs;
        }
    }

    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    public final List<ComponentSplice> componentSpliceList;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    private SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator,
                                boolean programSpliceFlag, boolean spliceImmediateFlag, long programSplicePts,
                                long programSplicePlaybackPositionUs, List<ComponentSplice> componentSpliceList,
                                boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum,
                                int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        this.spliceImmediateFlag = spliceImmediateFlag;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        this.componentSpliceList = Collections.unmodifiableList(componentSpliceList);
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * splice_event_id (32), splice_event_cancel_indicator (1), reserved (7); unless cancelled:
     * out_of_network_indicator (1), program_splice_flag (1), duration_flag (1), splice_immediate_flag (1),
     * reserved (4); splice_time() for a timed program splice, else component_count (8) and per component
     * component_tag (8) with a splice_time() when timed; break_duration() when duration_flag; then
     * unique_program_id (16), avail_num (8), avails_expected (8).
     */
    public static SpliceInsertCommand parseFromSection(ParsableByteArray sectionData, long ptsAdjustment,
                                                       TimestampAdjuster timestampAdjuster) {
        long spliceEventId = sectionData.readUnsignedInt();
        boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
        boolean outOfNetworkIndicator = false;
        boolean programSpliceFlag = false;
        boolean spliceImmediateFlag = false;
        long programSplicePts = C.TIME_UNSET;
        List<ComponentSplice> componentSplices = new ArrayList<>();
        boolean autoReturn = false;
        long breakDurationUs = C.TIME_UNSET;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        if (!spliceEventCancelIndicator) {
            int headerByte = sectionData.readUnsignedByte();
            outOfNetworkIndicator = (headerByte & 0x80) != 0;
            programSpliceFlag = (headerByte & 0x40) != 0;
            boolean durationFlag = (headerByte & 0x20) != 0;
            spliceImmediateFlag = (headerByte & 0x10) != 0;
            if (programSpliceFlag && !spliceImmediateFlag) {
                programSplicePts = TimeSignalCommand.parseSpliceTime(sectionData, ptsAdjustment);
            }
            if (!programSpliceFlag) {
                int componentCount = sectionData.readUnsignedByte();
                for (int i = 0; i < componentCount; i++) {
                    int componentTag = sectionData.readUnsignedByte();
                    long componentSplicePts = C.TIME_UNSET;
                    if (!spliceImmediateFlag) {
                        componentSplicePts = TimeSignalCommand.parseSpliceTime(sectionData, ptsAdjustment);
                    }
                    componentSplices.add(new ComponentSplice(componentTag, componentSplicePts,
                            timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
                }
            }
            if (durationFlag) {
                // break_duration(): auto_return (1), reserved (6), duration (33) in 90 kHz.
                long firstByte = sectionData.readUnsignedByte();
                autoReturn = (firstByte & 0x80) != 0;
                long breakDuration90khz = (firstByte & 0x01) << 32 | sectionData.readUnsignedInt();
                breakDurationUs = breakDuration90khz * 1000 / 90;
            }
            uniqueProgramId = sectionData.readUnsignedShort();
            availNum = sectionData.readUnsignedByte();
            availsExpected = sectionData.readUnsignedByte();
        }
        return new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator,
                programSpliceFlag, spliceImmediateFlag, programSplicePts,
                timestampAdjuster.adjustTsTimestamp(programSplicePts), componentSplices, autoReturn,
                breakDurationUs, uniqueProgramId, availNum, availsExpected);
    }
}
