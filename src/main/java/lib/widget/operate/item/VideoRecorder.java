/*
 * OperateItem that differs only by returning true from isEditable; drawing, hit testing and
 * transforms are inherited unchanged.
 */
package lib.widget.operate.item;

import android.graphics.Bitmap;

/**
 * The editable kind of OperateItem: a double tap on it is handed to the view's listener.
 */
public class VideoRecorder extends OperateItem {

    public VideoRecorder(Bitmap bitmap, int centerX, int centerY) {
        super(bitmap, centerX, centerY);
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
