/*
 * Checks a camera id against Camera.getNumberOfCameras(), where valid ids run from 0 to count
 * minus one.
 */
package camerahelper;

import android.hardware.Camera;

public class CameraHelperBase {
    /** Whether the device has a camera with this id. */
    public boolean hasCamera(int cameraId) {
        return cameraId >= 0 && cameraId < Camera.getNumberOfCameras();
    }
}
