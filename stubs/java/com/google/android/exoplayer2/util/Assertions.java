// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.Assertions (the served ExoPlayer does not fit the app's SCTE-35 decoder).
package com.google.android.exoplayer2.util;

public final class Assertions {

    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
