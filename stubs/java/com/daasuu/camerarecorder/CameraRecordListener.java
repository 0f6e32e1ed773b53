// Stand-in for CameraRecorder-android's com.daasuu.camerarecorder.CameraRecordListener (library not reachable from the registries here).
package com.daasuu.camerarecorder;

public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();
}
