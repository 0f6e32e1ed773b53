// Stand-in for Doodle's cn.hzw.doodle.IDoodleListener (library not served here).
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    /** The picture with all items drawn on it; call callback when done with it. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    void onReady(IDoodle doodle);
}
