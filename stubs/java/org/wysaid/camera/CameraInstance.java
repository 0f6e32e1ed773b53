// Stand-in for android-gpuimage-plus's org.wysaid.camera.CameraInstance (library not served here): the opened android.hardware.Camera.
package org.wysaid.camera;

import android.hardware.Camera;

public class CameraInstance {

    private static CameraInstance instance;
    private Camera cameraDevice;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    /** Opens the first camera with the given facing; false when there is none or it cannot be opened. */
    public synchronized boolean tryOpenCamera(int facing) {
        stopCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    cameraDevice = Camera.open(id);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }
        }
        return false;
    }

    public synchronized void stopCamera() {
        if (cameraDevice != null) {
            cameraDevice.release();
            cameraDevice = null;
        }
    }

    public Camera getCameraDevice() {
        return cameraDevice;
    }

    public boolean isCameraOpened() {
        return cameraDevice != null;
    }

    public void setFocusMode(String focusMode) {
        if (cameraDevice == null) {
            return;
        }
        Camera.Parameters parameters = cameraDevice.getParameters();
        if (parameters.getSupportedFocusModes() == null || parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
            cameraDevice.setParameters(parameters);
        }
    }

    /** Focuses at x, y given as 0..1 of the preview. */
    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback callback) {
        if (cameraDevice == null) {
            if (callback != null) {
                callback.onAutoFocus(false, null);
            }
            return;
        }
        // x and y go unused: the whole frame is refocused, while the library first sets a focus
        // area around that point.
        cameraDevice.cancelAutoFocus();
        cameraDevice.autoFocus(callback);
    }
}
