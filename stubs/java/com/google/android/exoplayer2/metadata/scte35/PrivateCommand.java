// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.PrivateCommand (the served ExoPlayer's parser is
// package-private): private_command(), an identifier and opaque bytes.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class PrivateCommand extends SpliceCommand {

    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    private PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.commandBytes = commandBytes;
    }

    /** identifier (32), then splice_command_length - 4 private bytes. */
    public static PrivateCommand parseFromSection(ParsableByteArray sectionData, int commandLength, long ptsAdjustment) {
        long identifier = sectionData.readUnsignedInt();
        byte[] privateBytes = new byte[commandLength - 4];
        sectionData.readBytes(privateBytes, 0, privateBytes.length);
        return new PrivateCommand(identifier, privateBytes, ptsAdjustment);
    }
}
