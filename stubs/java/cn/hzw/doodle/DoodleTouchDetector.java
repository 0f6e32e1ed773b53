// Stand-in for Doodle's cn.hzw.doodle.DoodleTouchDetector (library not served here): hands touches to the gesture listener.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener mListener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
    }

    /**
     * Only the first pointer's down, move and up are passed on, in view coordinates, and the
     * context is unused; Doodle's detector also reports taps, scrolls and two-finger scaling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mListener.onDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mListener.onMove(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                mListener.onUp(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return true;
    }
}
