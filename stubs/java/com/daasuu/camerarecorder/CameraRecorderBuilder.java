// Stand-in for CameraRecorder-android's com.daasuu.camerarecorder.CameraRecorderBuilder (library not reachable from the registries here).
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class CameraRecorderBuilder {

    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private CameraRecordListener cameraRecordListener;
    private LensFacing lensFacing = LensFacing.FRONT;
    private int cameraWidth = 1280;
    private int cameraHeight = 720;
    private int fileWidth = 720;
    private int fileHeight = 1280;

    public CameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
    }

    public CameraRecorderBuilder cameraRecorderListener(CameraRecordListener cameraRecordListener) {
        this.cameraRecordListener = cameraRecordListener;
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public CameraRecorderBuilder cameraSize(int cameraWidth, int cameraHeight) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
        return this;
    }

    public CameraRecorderBuilder videoSize(int fileWidth, int fileHeight) {
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
        return this;
    }

    /** Opens the camera with the chosen facing and size. */
    public CameraRecorder build() {
        // build never uses the activity or the GLSurfaceView it was given, so no camera preview is
        // ever drawn into that view, unlike the library, which renders the preview into it.
        CameraRecorder recorder = new CameraRecorder(cameraRecordListener, lensFacing, cameraWidth, cameraHeight,
                fileWidth, fileHeight);
        recorder.open();
        return recorder;
    }
}
