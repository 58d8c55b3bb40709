/*
 * Robolectric tests that drive the Caderi1 camera screen on a simulated device with a back camera
 * (id 0, mounted at 90°), a front camera (id 1, at 270°) and camera permission granted. They check
 * which camera opens and how GPUImage is rotated and mirrored for it, the permission request,
 * capture with picture-size choice and saving, volume-key and timer capture, switching and flash.
 * They also cover the effect buttons' filters and the gallery button's hand-off to
 * CollageActivity. The tests read the activity's public fields and call its callbacks directly, so
 * renaming those fields breaks them.
 */
package com.camera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.minebex.lib.CollageActivity;

import filtertools.FilterTools;
import filtertools.FilterTools.FilterType;

import imagedata.ImageHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

@RunWith(RobolectricTestRunner.class)
public class Caderi1Test {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // Reports OpenGL ES 2.0, with the major version in the high 16 bits, in the device
        // configuration every test starts from.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // Runs before each test, so every test starts with both cameras and the permission; a test
        // that needs otherwise changes this after setup.
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Registers a camera with ShadowCamera so that the camera count and camera info see it.
     * CameraHelperBase.hasCamera accepts only ids below the number registered.
     */
    private static void camera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static Caderi1 open() {
        // setupActivity runs the lifecycle through resume, so the camera is already open when this
        // returns.
        return Robolectric.setupActivity(Caderi1.class);
    }

    private static int icon(ImageButton button) {
        // Identifies the icon by the drawable resource the shadow recorded it was created from.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensTheFrontCameraIntoGpuImage() {
        Caderi1 activity = open();
        // With both cameras present, the front camera, id 1, opens first.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Its 270° mounting becomes the renderer's rotation, and the front image is flipped
        // vertically.
        assertEquals(Rotation.ROTATION_270, activity.gpuImage.getRenderer().getRotation());
        assertTrue(activity.gpuImage.getRenderer().isFlippedVertically());
        assertEquals(View.VISIBLE, activity.switchCameraView.getVisibility());
        assertEquals(R.drawable.diaflash, icon(activity.flashButton));

        // With only the back camera registered, a fresh screen opens id 0 and hides the switch
        // button, since there is nothing to switch to.
        ShadowCamera.clearCameraInfo();
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        assertEquals(View.GONE, open().switchCameraView.getVisibility());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void withoutCameraPermissionItAsksAndSetsUpOnceGranted() {
        // Denial is applied before building, overriding the grant from the setup method.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<Caderi1> controller = Robolectric.buildActivity(Caderi1.class).setup();
        Caderi1 activity = controller.get();
        // Setup alone requests exactly the camera permission and leaves cameraController null.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(activity.cameraController);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Request code 1 with a granted result. After the main looper runs, the controller holds a
        // different activity instance, so the screen was recreated, and that instance has opened
        // the front camera.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(activity, controller.get());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(controller.get().cameraController.camera != null);
    }

    @Test
    public void captureShootsAtTheFirstFourByThreeSizeWiderThan800AndKeepsTheSavedPhoto() throws Exception {
        Caderi1 activity = open();
        Camera camera = activity.cameraController.camera;
        Camera.Parameters parameters = camera.getParameters();
        // Of these sizes, 320x240, 1280x960, 800x600 and 1600x1200 are 4:3. The first one wider
        // than 800 in list order is 1280x960. 1280x720 is wide enough but 16:9, and 800x600 is not
        // wider than 800.
        parameters.set("picture-size-values", "1280x720,320x240,1280x960,800x600,1600x1200");
        camera.setParameters(parameters);
        activity.findViewById(R.id.Cpauterimages).performClick();
        // The capture click asks for autofocus; firing the callback with success lets the capture
        // go on before the chosen size is read back.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        Camera.Size size = camera.getParameters().getPictureSize();
        assertEquals(1280, size.width);
        assertEquals(960, size.height);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 1280x960 JPEG goes to the picture callback as if the camera had shot it.
        Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        new PictureTakenCallback(activity).onPictureTaken(jpeg.toByteArray(), camera);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Selfie Camera");
        // The raw shot is the first file in the Selfie Camera folder under public Pictures, the
        // same folder as AppConfig.appFolder.
        File raw = folder.listFiles()[0];
        assertTrue(raw.getName().startsWith("IMG_"));
        // The 1280x960 shot is held in ImageHolder with width and height swapped, as 960x1280.
        assertEquals(960, ImageHolder.bitmap.getWidth());
        assertEquals(1280, ImageHolder.bitmap.getHeight());
        GLSurfaceView view = activity.findViewById(R.id.Surfaceviewforimages);
        // While the shot is processed, the GL view redraws only on request.
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, view.getRenderMode());

        // Saving completes with a media Uri whose last segment is 42. That id becomes the first
        // selected photo, the preview restarts, continuous rendering resumes and the raw file is
        // deleted.
        new ProcessedImageCallback(new PictureTakenCallback(activity), raw, camera, view)
                .onPictureSaved(Uri.parse("content://media/external/images/media/42"));
        assertEquals(42L, activity.selectedPhotos.get(0));
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, view.getRenderMode());
        assertFalse(raw.exists());
    }

    @Test
    public void aPictureThatCannotBeWrittenResumesThePreview() throws Exception {
        Caderi1 activity = open();
        Camera camera = activity.cameraController.camera;
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named Selfie Camera stands where the folder would go, and the shadow
        // decoder now refuses invalid bytes, so the three-byte picture cannot be processed.
        new File(pictures, "Selfie Camera").createNewFile();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The preview is stopped first, so isPreviewing afterwards proves that the failure path
        // restarted it.
        camera.stopPreview();
        new PictureTakenCallback(activity).onPictureTaken(new byte[]{1, 2, 3}, camera);
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void volumeDownCapturesOncePerVisitBackCloses() {
        ActivityController<Caderi1> controller = Robolectric.buildActivity(Caderi1.class).setup();
        Caderi1 activity = controller.get();
        Camera camera = activity.cameraController.camera;
        // Volume down starts a capture by asking for autofocus.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        camera.cancelAutoFocus();
        // After the focus request is cancelled, a second press in the same visit asks for nothing:
        // one capture per visit.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());

        // Pausing releases the camera. Coming back through stop, restart, start and resume opens a
        // new Camera object and allows one more volume capture.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.stop().restart().start().resume();
        Camera reopened = activity.cameraController.camera;
        assertNotSame(camera, reopened);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertTrue(shadowOf(reopened).hasRequestedAutoFocus());

        // Back finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timerCountsDownInTicksOf800MsThenShoots() {
        Caderi1 activity = open();
        Camera camera = activity.cameraController.camera;
        activity.findViewById(R.id.Timerimages).performClick();
        // The timer button shows the panel, and moving its seek bar to 5 stores 5 under the
        // getCaptureTimeDelay preference.
        assertEquals(View.VISIBLE, activity.timerPanel.getVisibility());
        activity.timerSeekBar.setProgress(5);
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("getCaptureTimeDelay", -1));

        activity.findViewById(R.id.Cpauterimages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A delay of 5 shows 6 as soon as queued work runs. After 4000 ms, five ticks of 800 ms,
        // it reads 1 and no focus has been asked yet. One more tick shoots.
        assertEquals("6", activity.countdownText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("1", activity.countdownText.getText().toString());
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        // A second press of the timer button hides the panel again.
        activity.findViewById(R.id.Timerimages).performClick();
        assertEquals(View.GONE, activity.timerPanel.getVisibility());
    }

    @Test
    public void switchOpensTheBackCamera() {
        Caderi1 activity = open();
        Camera front = activity.cameraController.camera;
        // Switching away from the front camera releases it, opens id 0, and gives the renderer the
        // back camera's 90° with no vertical flip.
        activity.switchCameraView.performClick();
        assertEquals(0, activity.cameraId);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(front).isReleased());
        assertEquals(Rotation.ROTATION_90, activity.gpuImage.getRenderer().getRotation());
        assertFalse(activity.gpuImage.getRenderer().isFlippedVertically());
    }

    @Test
    public void flashCyclesAutoOffOnOnTheBackCamera() {
        // The device gets the flash feature before the screen opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Caderi1 activity = open();
        activity.switchCameraView.performClick();
        // On the back camera the icon starts as defuflash. Each press then moves the mode to off,
        // on and auto in turn, with the offlsh, onflsh and defuflash icons.
        assertEquals(R.drawable.defuflash, icon(activity.flashButton));
        String[] modes = {"off", "on", "auto"};
        int[] icons = {R.drawable.offlsh, R.drawable.onflsh, R.drawable.defuflash};
        for (int i = 0; i < 3; i++) {
            activity.flashButton.performClick();
            assertEquals(modes[i], activity.cameraController.camera.getParameters().getFlashMode());
            assertEquals(icons[i], icon(activity.flashButton));
        }
    }

    @Test
    public void everyEffectButtonAppliesItsOwnFilter() {
        Caderi1 activity = open();
        // Buttons are listed in FilterType order, so button i must apply values()[i]. Entry 18,
        // which lines up with BRIGHTNESS, is 0 and is skipped.
        int[] buttons = {R.id.Effphoto22, R.id.Effphoto2, R.id.Effphoto3, R.id.Effphoto4, R.id.Effphoto5,
                R.id.Effphoto6, R.id.Effphoto7, R.id.Effphoto8, R.id.Effphoto9, R.id.Effphoto10, R.id.Effphoto11,
                R.id.Effphoto12, R.id.Effphoto13, R.id.Effphoto14, R.id.Effphoto15, R.id.Effphoto16, R.id.Effphoto17,
                R.id.Effphoto18, 0, R.id.Effphoto20, R.id.Effphoto21, R.id.IMgviewtet, R.id.Effphoto23,
                R.id.Effphoto24, R.id.Effphoto25, R.id.Effphoto26, R.id.Effphoto27, R.id.Effphoto29, R.id.Effphoto30,
                R.id.Effphoto31, R.id.Effphoto32, R.id.Effphoto33, R.id.Effphoto34};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] != 0) {
                activity.findViewById(buttons[i]).performClick();
                // Comparing classes is enough because every type builds a filter of a distinct
                // class, as the next test checks.
                assertEquals(FilterTools.createFilterForType(activity, FilterType.values()[i]).getClass(),
                        activity.currentFilter.getClass());
            }
        }
        // Effphoto33 sits at index 31, which is EMBOSS. Intensity 4 is where FilterAdjuster's 0 to
        // 4 range lands at 100 percent.
        activity.findViewById(R.id.Effphoto33).performClick();
        assertEquals(4f, ((GPUImageEmbossFilter) activity.currentFilter).getIntensity(), 0f);
    }

    @Test
    public void everyFilterTypeHasItsOwnClass() {
        Set<Class<?>> classes = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            classes.add(FilterTools.createFilterForType(app, type).getClass());
        }
        // Any two types sharing a class would leave the set smaller than the enum.
        assertEquals(FilterType.values().length, classes.size());
    }

    @Test
    public void galleryButtonNeedsAPhotoThenOpensTheCollage() {
        // The input key is_Blur differs in case from the is_blur extra asserted on the collage
        // intent.
        Intent intent = new Intent(app, Caderi1.class).putExtra("is_scrap_book", true)
                .putExtra("is_Blur", true);
        Caderi1 activity = Robolectric.buildActivity(Caderi1.class, intent).setup().get();
        activity.findViewById(R.id.Galloprnimages).performClick();
        // With no photo selected, the button shows the gallery_select_one toast and starts
        // nothing.
        assertEquals(activity.getString(R.string.gallery_select_one), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Selected photos are ids kept in order, and each one goes to the collage intent with
        // orientation 0.
        activity.selectedPhotos.add(7L);
        activity.selectedPhotos.add(9L);
        activity.findViewById(R.id.Galloprnimages).performClick();
        Intent collage = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        assertArrayEquals(new long[]{7, 9}, collage.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{0, 0}, collage.getIntArrayExtra("photo_orientation_list"));
        assertTrue(collage.getBooleanExtra("is_scrap_book", false));
        assertTrue(collage.getBooleanExtra("is_blur", false));
    }
}
