// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand (the served ExoPlayer's parser is
// package-private): splice_schedule(), splices given in UTC seconds.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {

    /** One component's splice time, in UTC seconds. */
    public static final class ComponentSplice {
        public final int componentTag;
        public final long utcSpliceTime;

        ComponentSplice(int componentTag, long utcSpliceTime) {
            this.componentTag = componentTag;
            this.utcSpliceTime = utcSpliceTime;
        }
    }

    /** One scheduled splice event. */
    public static final class Event {
        public final long spliceEventId;
        public final boolean spliceEventCancelIndicator;
        public final boolean outOfNetworkIndicator;
        public final boolean programSpliceFlag;
        public final long utcSpliceTime;
        public final List<ComponentSplice> componentSpliceList;
        public final boolean autoReturn;
        public final long breakDurationUs;
        public final int uniqueProgramId;
        public final int availNum;
        public final int availsExpected;

        Event(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator,
              boolean programSpliceFlag, List<ComponentSplice> componentSpliceList, long utcSpliceTime,
              boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
            this.spliceEventId = spliceEventId;
            this.spliceEventCancelIndicator = spliceEventCancelIndicator;
            this.outOfNetworkIndicator = outOfNetworkIndicator;
            this.programSpliceFlag = programSpliceFlag;
            this.componentSpliceList = Collections.unmodifiableList(componentSpliceList);
            this.utcSpliceTime = utcSpliceTime;
            this.autoReturn = autoReturn;
            this.breakDurationUs = breakDurationUs;
            this.uniqueProgramId = uniqueProgramId;
            this.availNum = availNum;
            this.availsExpected = availsExpected;
        }

        /**
         * splice_event_id (32), cancel (1), reserved (7); unless cancelled: out_of_network (1),
         * program_splice_flag (1), duration_flag (1), reserved (5); utc_splice_time (32) for the program,
         * else component_count (8) and per component tag (8) + utc_splice_time (32); break_duration() when
         * duration_flag; unique_program_id (16), avail_num (8), avails_expected (8).
         */
        static Event parse(ParsableByteArray sectionData) {
            long spliceEventId = sectionData.readUnsignedInt();
            boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
            boolean outOfNetworkIndicator = false;
            boolean programSpliceFlag = false;
            long utcSpliceTime = C.TIME_UNSET;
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
                if (programSpliceFlag) {
                    utcSpliceTime = sectionData.readUnsignedInt();
                } else {
                    int componentCount = sectionData.readUnsignedByte();
                    for (int j = 0; j < componentCount; j++) {
                        int componentTag = sectionData.readUnsignedByte();
                        componentSplices.add(new ComponentSplice(componentTag, sectionData.readUnsignedInt()));
                    }
                }
                if (durationFlag) {
                    long firstByte = sectionData.readUnsignedByte();
                    autoReturn = (firstByte & 0x80) != 0;
                    long breakDuration90khz = (firstByte & 0x01) << 32 | sectionData.readUnsignedInt();
                    breakDurationUs = breakDuration90khz * 1000 / 90;
                }
                uniqueProgramId = sectionData.readUnsignedShort();
                availNum = sectionData.readUnsignedByte();
                availsExpected = sectionData.readUnsignedByte();
            }
            return new Event(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag,
                    componentSplices, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum,
                    availsExpected);
        }
    }

    public final List<Event> events;

    private SpliceScheduleCommand(List<Event> events) {
        this.events = Collections.unmodifiableList(events);
    }

    /** splice_count (8), then that many events. */
    public static SpliceScheduleCommand parseFromSection(ParsableByteArray sectionData) {
        int spliceCount = sectionData.readUnsignedByte();
        List<Event> events = new ArrayList<>(spliceCount);
        for (int i = 0; i < spliceCount; i++) {
            events.add(Event.parse(sectionData));
        }
        return new SpliceScheduleCommand(events);
    }
}
