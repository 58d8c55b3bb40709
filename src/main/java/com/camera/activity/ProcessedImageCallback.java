package com.camera.activity;

import android.content.ContentUris;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Listener for the GPUImage save. It keeps the raw file, the camera and the preview view passed in
 * by PictureTakenCallback.
 */
public class ProcessedImageCallback implements GPUImage.OnPictureSavedListener {
    public final PictureTakenCallback pictureCallback;
    public final File file;

    public final Camera camera;

    public final GLSurfaceView view;

    public ProcessedImageCallback(PictureTakenCallback pictureCallback, File file, Camera camera, GLSurfaceView view) {
        this.pictureCallback = pictureCallback;
        this.file = file;
        this.camera = camera;
        this.view = view;
    }

    /**
     * The filtered copy is saved: the preview resumes, the photo joins the selection that the
     * gallery button sends on, and the raw file, whose decoded copy has been saved, is removed.
     */
    @Override
    public void onPictureSaved(Uri uri) {
        camera.startPreview();
        view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        pictureCallback.activity.selectedPhotos.add(ContentUris.parseId(uri));
        file.delete();
    }

}
