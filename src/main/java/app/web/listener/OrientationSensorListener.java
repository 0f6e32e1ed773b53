/*
 * Turns accelerometer readings into one of four screen orientations. It tells the
 * OrientationListener only when the detected orientation differs from the last one. Other sensor
 * types and tilts that fit none of the four bands are ignored.
 */
package app.web.listener;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class OrientationSensorListener implements SensorEventListener {

    /**
     * Starts at 1, the value of SCREEN_ORIENTATION_PORTRAIT, so a first upright reading fires no
     * callback.
     */
    private int orientation = 1;
    private OrientationListener listener;

    public OrientationSensorListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int screenOrientation;
        if (Sensor.TYPE_ACCELEROMETER != sensorEvent.sensor.getType()) {
            return;
        }
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        // Values are gravity components in m/s², and 4.5 splits each axis. For example, x=0, y=9.8
        // gives portrait; x=9.8, y=0 gives landscape; x=-9.8, y=0 gives reverse landscape; and
        // x=0, y=-9.8 gives reverse portrait.
        if (((double) x) < 4.5d && ((double) x) >= -4.5d && ((double) y) >= 4.5d) {
            // 垂直 -- 手机正向
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (((double) x) < 4.5d || ((double) y) >= 4.5d || ((double) y) < -4.5d) {
            if (((double) x) > -4.5d || ((double) y) >= 4.5d || ((double) y) < -4.5d) {
                if (((double) x) < -4.5d || ((double) x) >= 4.5d || ((double) y) >= -4.5d) {
                    // Diagonal or flat readings keep the current orientation.
                    return;
                }
                // 垂直 -- 手机反向
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            } else {
                // 反向横屏
                screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            // 正向横屏
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // The state updates even with no listener, so repeated readings in one pose cause a single
        // notification.
        if (orientation != screenOrientation) {
            if (listener != null) {
                listener.onOrientationChanged(screenOrientation);
            }
            orientation = screenOrientation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    public interface OrientationListener{
        void onOrientationChanged(int orientation);
    }
}
