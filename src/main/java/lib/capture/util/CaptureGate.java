/*
 * Process-wide singleton; isReady is synchronized, so two taps arriving together cannot both pass.
 */
package lib.capture.util;

import android.os.SystemClock;

/**
 * Lets one shutter press through at a time: a press is taken when the previous one is at least
 * a second old, so a quick double tap takes one picture.
 */
public class CaptureGate {
    private static final long INTERVAL_MILLIS = 1000;
    private static final CaptureGate INSTANCE = new CaptureGate();

    private long lastCapture;

    public static CaptureGate getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isReady() {
        long now = SystemClock.elapsedRealtime();
        // A lastCapture of 0 means no press yet. Example: a press at 5000 ms passes, one at 5600
        // fails since 600 < 1000, one at 6000 passes. A refused press leaves lastCapture
        // unchanged.
        if (lastCapture != 0 && now - lastCapture < INTERVAL_MILLIS) {
            return false;
        }
        lastCapture = now;
        return true;
    }
}
