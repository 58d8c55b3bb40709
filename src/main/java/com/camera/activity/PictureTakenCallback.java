/*
 * Receives the JPEG from a capture and writes it to a timestamped file under Pictures/Selfie
 * Camera, then decodes and rotates it. It has the activity's GPUImage save a filtered copy, and
 * ProcessedImageCallback then resumes the preview and records the saved photo. A failure before
 * the decode restarts the preview and stops.
 */
package com.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import imagedata.ImageHolder;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

public class PictureTakenCallback implements Camera.PictureCallback {
    public final Caderi1 activity;

    public PictureTakenCallback(Caderi1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File mediaDir = new File(picturesDir, "Selfie Camera");
        final File imageFile;
        // The file is null only when the folder is missing and cannot be created; the preview,
        // stopped by the capture, is then restarted.
        if (!mediaDir.exists() && !mediaDir.mkdirs()) {
            Log.d("Selfie Camera", "failed to create directory");
            imageFile = null;
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            imageFile = new File(mediaDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }

        if (imageFile == null) {
            Log.d("ASDF", "Error creating media file, check storage permissions");
            camera.startPreview();
            return;
        } else {
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                outputStream.write(data);
            } catch (FileNotFoundException e) {
                Log.d("ASDF", "File not found: " + e.getMessage());
                camera.startPreview();
                return;
            } catch (IOException e) {
                Log.d("ASDF", "Error accessing file: " + e.getMessage());
                camera.startPreview();
                return;
            }
        }

        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        GLSurfaceView surfaceView = (GLSurfaceView) activity.findViewById(R.id.Surfaceviewforimages);
        // Rendering on demand freezes the preview while saving; ProcessedImageCallback sets
        // continuous rendering back.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        ImageHolder.fileName = System.currentTimeMillis() + ".jpg";
        Matrix matrix = new Matrix();
        // Mirror, rotate 270, then mirror again nets a 90 degree rotation: a 4000x3000 JPEG
        // becomes a 3000x4000 bitmap.
        matrix.setScale(-1.0f, 1.0f);
        matrix.postRotate(270);
        matrix.postScale(-1.0f, 1.0f);
        ImageHolder.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        // saveToPictures applies the current filter to the bitmap held in ImageHolder and saves it
        // under the millisecond file name.
        activity.gpuImage.saveToPictures(
                ImageHolder.bitmap, "Selfie Camera", ImageHolder.fileName,
                new ProcessedImageCallback(this, imageFile, camera, surfaceView)
        );
    }
}
