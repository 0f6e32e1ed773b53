// Stand-in for Doodle's cn.hzw.doodle.core.IDoodleTouchDetector (library not served here).
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
