// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.C (the served ExoPlayer does not fit the app's SCTE-35 decoder): constants used.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
