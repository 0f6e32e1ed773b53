/*
 * Decodes one SCTE-35 splice_info_section per input buffer into ExoPlayer Metadata. decode reads
 * the fixed header fields with bitReader, then moves sectionData past the same 14 header bytes and
 * hands it to the parser chosen by splice_command_type. The timestampAdjuster is kept across calls
 * and rebuilt when it is null or its offset differs from the buffer's subsample offset. Only the
 * splice_insert and time_signal parsers receive it; they and the private command parser also
 * receive pts_adjustment.
 */
package app.metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class SpliceInfoDecoder implements MetadataDecoder {

  /**
   * Byte-level reader over the current section; it wraps the same array as bitReader, so decode
   * resets both before it reads anything.
   */
  public final ParsableByteArray sectionData;
  public final ParsableBitArray bitReader;

  /**
   * Rebuilt only when the subsample offset of the input differs from the timestamp offset recorded
   * so far.
   */
  public TimestampAdjuster timestampAdjuster;

  /** Creates a new SCTE-35 decoder. */
  public SpliceInfoDecoder() {
    sectionData = new ParsableByteArray();
    bitReader = new ParsableBitArray();
  }

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
    // True on the first call and whenever the buffer's subsample offset differs from the current
    // adjuster's offset, so the adjuster is reused while that offset stays the same.
    if (timestampAdjuster == null
        || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
      timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
      // Adjusts timeUs minus subsampleOffsetUs, which sets the timestamp offset to subsampleOffsetUs;
      // for example, 5,000,000 minus 4,000,000 gives 1,000,000.
      timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }

    // The section is read from index zero up to limit of the backing array, whatever the buffer's
    // position; array() throws if the buffer has no accessible backing array.
    byte[] sectionData = buffer.array();
    int size = buffer.limit();
    this.sectionData.reset(sectionData, size);
    bitReader.reset(sectionData, size);
    // table_id (8), section_syntax_indicator (1), private (1), reserved (2), section_length (12),
    // protocol_version (8), encrypted_packet (1), encryption_algorithm (6)
    bitReader.skipBits(39);
    // pts_adjustment is 33 bits: the top bit is read alone and shifted above a 32-bit read masked
    // to unsigned, so a top bit of 1 with low bits 0x00000010 gives 0x100000010.
    long ptsAdjustment = bitReader.readBits(1);
    ptsAdjustment = (ptsAdjustment << 32) | (bitReader.readBits(32) & 0xFFFFFFFFL);
    bitReader.skipBits(20); // cw_index (8), tier (12)
    // splice_command_length is only used by the private_command branch.
    int spliceCommandLength = bitReader.readBits(12);
    int spliceCommandType = bitReader.readBits(8);

    SpliceCommand command = null;
    // 14 bytes equal the 39 + 1 + 32 + 20 + 12 + 8 = 112 bits consumed by bitReader, so
    // sectionData now sits at the start of the command body.
    this.sectionData.skipBytes(14);
    switch (spliceCommandType) {
      case 0x05: // splice_insert.
        command = SpliceInsertCommand.parseFromSection(this.sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case 0x00: // splice_null.
        command = new SpliceNullCommand();
        break;
      case 0x04: // splice_schedule.
        command = SpliceScheduleCommand.parseFromSection(this.sectionData);
        break;
      case 0x06: // time_signal.
        command = TimeSignalCommand.parseFromSection(this.sectionData, ptsAdjustment, timestampAdjuster);
        break;
      case 0xFF: // private_command.
        command = PrivateCommand.parseFromSection(this.sectionData, spliceCommandLength, ptsAdjustment);
        break;
      // Any other command type leaves command null.
      default:
        break;
    }

    // An unrecognised command yields an empty Metadata rather than null.
    return command == null ? new Metadata() : new Metadata(command);
  }
}
