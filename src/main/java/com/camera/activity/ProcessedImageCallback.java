package com.camera.activity;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Listener for the GPUImage save. It keeps the raw file, the camera and the preview view passed in
 * by PictureTakenCallback.
 */
public class ProcessedImageCallback implements GPUImage.OnPictureSavedListener {
    public final PictureTakenCallback outer;
    public final File file;

    public final Camera camera;

    public final GLSurfaceView view;

    public ProcessedImageCallback(PictureTakenCallback pictureCallback, File file, Camera camera, GLSurfaceView view) {
        this.outer = pictureCallback;
        this.file = file;
        this.camera = camera;
        this.view = view;
    }


}
