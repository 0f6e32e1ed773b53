// Stand-in for android-gpuimage-plus's org.wysaid.view.ImageGLSurfaceView (library not served here; its GL filter engine is native):
// holds the picture and filter rule; the result bitmap is the picture itself (no filter is run).
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class ImageGLSurfaceView extends GLSurfaceView {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private OnSurfaceCreatedCallback mSurfaceCreatedCallback;
    private DisplayMode mDisplayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;
    private Bitmap mBitmap;
    private String mFilterConfig;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called once the view is attached, where the library's GL surface would be created. */
    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        mSurfaceCreatedCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            post(callback::surfaceCreated);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSurfaceCreatedCallback != null) {
            post(mSurfaceCreatedCallback::surfaceCreated);
        }
    }

    public void setDisplayMode(DisplayMode mode) {
        // Kept only: nothing is drawn, so unlike in the library's view the mode has no effect.
        mDisplayMode = mode;
    }

    public void setImageBitmap(Bitmap bmp) {
        mBitmap = bmp;
    }

    /** Keeps the filter rule; this stand-in applies none. */
    public void setFilterWithConfig(String config) {
        mFilterConfig = config;
    }

    /** Hands a copy of the picture (null without one) to the callback. */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        // Answers at once on the calling thread with the unfiltered picture; the library calls
        // back from its GL thread with the filtered one.
        callback.get(mBitmap == null ? null : mBitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public void release() {
        mBitmap = null;
    }

    /** GLSurfaceView's render thread is not used (no renderer). */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
