// Stand-in for CameraRecorder-android's com.daasuu.camerarecorder.CameraRecorder (library not reachable from the registries here):
// opens the camera and reports through the listener; the stand-in has no GL encoder, so a recording
// keeps the path and reports start and completion without writing video frames.
package com.daasuu.camerarecorder;

import android.hardware.Camera;

import java.util.List;

public class CameraRecorder {

    private final CameraRecordListener listener;
    private final LensFacing lensFacing;
    private final int cameraWidth;
    private final int cameraHeight;
    private final int fileWidth;
    private final int fileHeight;
    private Camera camera;
    private String filePath;
    private boolean recording;

    CameraRecorder(CameraRecordListener listener, LensFacing lensFacing, int cameraWidth, int cameraHeight,
                   int fileWidth, int fileHeight) {
        this.listener = listener;
        this.lensFacing = lensFacing;
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
    }

    void open() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // The camera opens on the calling thread with no preview size set, so cameraWidth,
            // cameraHeight, fileWidth and fileHeight go unused; the library opens it on its own
            // camera thread with that preview size.
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == lensFacing.getFacing()) {
                    camera = Camera.open(id);
                }
            }
            if (camera == null) {
                throw new RuntimeException("no camera facing " + lensFacing);
            }
            List<String> flashModes = camera.getParameters().getSupportedFlashModes();
            if (listener != null) {
                listener.onGetFlashSupport(flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH));
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public void start(String filePath) {
        if (recording) {
            return;
        }
        this.filePath = filePath;
        recording = true;
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        if (listener != null) {
            listener.onRecordComplete();
        }
    }

    /** Stops recording and closes the camera; the camera thread's end is reported. */
    public void release() {
        stop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (listener != null) {
            listener.onCameraThreadFinish();
        }
    }

    /** Focuses at the touch point of a view of the given size. */
    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
        if (camera == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The touch point and view size are not used past the check above, and a plain autofocus
        // runs; the library focuses on an area around the touched point.
        camera.cancelAutoFocus();
        camera.autoFocus(null);
    }
}
