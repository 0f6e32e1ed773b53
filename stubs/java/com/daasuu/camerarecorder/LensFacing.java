// Stand-in for CameraRecorder-android's com.daasuu.camerarecorder.LensFacing (library not reachable from the registries here).
package com.daasuu.camerarecorder;

import android.hardware.Camera;

public enum LensFacing {
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT),
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK);

    private final int facing;

    LensFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }
}
