// Stand-in for android-gpuimage-plus's org.wysaid.view.CameraRecordGLSurfaceView (library not served here; its GL filter engine is native):
// opens the camera on onResume and releases it on onPause; takePicture hands the camera's JPEG as a Bitmap
// (mirrored for the front camera when asked). When no camera is open, or its picture doesn't decode, it hands a plain
// frame instead: one solid colour, the view's size. No preview or filter is drawn.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

public class CameraRecordGLSurfaceView extends GLSurfaceView {

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    private boolean mIsCameraBackForward = true;
    private String mFilterConfig;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    /** Which camera onResume opens: the back one when true. */
    public void presetCameraForward(boolean isBackForward) {
        mIsCameraBackForward = isBackForward;
    }

    public void switchCamera() {
        mIsCameraBackForward = !mIsCameraBackForward;
        if (cameraInstance().isCameraOpened()) {
            openCamera();
        }
    }

    private void openCamera() {
        cameraInstance().tryOpenCamera(mIsCameraBackForward
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /** Keeps the filter rule; this stand-in applies none. */
    public void setFilterWithConfig(String config) {
        mFilterConfig = config;
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback focusCallback) {
        cameraInstance().focusAtPoint(x, y, focusCallback);
    }

    public void takePicture(TakePictureCallback photoCallback, Camera.ShutterCallback shutterCallback,
                            String config, float intensity, boolean isFrontMirror) {
        // config and intensity are ignored: the library runs the shot through that filter rule at
        // that strength, but here the camera's JPEG comes back unfiltered.
        Camera camera = cameraInstance().getCameraDevice();
        if (camera == null) {
            photoCallback.takePictureOK(plainFrame());
            return;
        }
        boolean mirror = isFrontMirror && !mIsCameraBackForward;
        camera.takePicture(shutterCallback, null, (data, cam) -> {
            Bitmap bmp = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bmp != null && mirror) {
                Matrix matrix = new Matrix();
                matrix.setScale(-1f, 1f);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            }
            photoCallback.takePictureOK(bmp == null ? plainFrame() : bmp);
            cam.startPreview();
        });
    }

    /** The picture when there is none from a camera: one solid colour, the view's size. */
    private Bitmap plainFrame() {
        Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    /** Opens the camera; GLSurfaceView's render thread is not used (no renderer). */
    @Override
    public void onResume() {
        openCamera();
    }

    @Override
    public void onPause() {
        // Unlike the library view, GLSurfaceView.onPause is not called here: no renderer was set,
        // so there is no GL thread to pause.
        cameraInstance().stopCamera();
    }
}
