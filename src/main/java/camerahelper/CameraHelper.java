/*
 * Builds one CameraHelperBase at construction and exposes it through the final impl field.
 */
package camerahelper;

import android.content.Context;

/** Gives the camera screen what it needs to know about the device's cameras. */
public class CameraHelper {
    public final CameraHelperBase impl;

    public CameraHelper(Context context) {
        impl = new CameraHelperBase();
    }
}
