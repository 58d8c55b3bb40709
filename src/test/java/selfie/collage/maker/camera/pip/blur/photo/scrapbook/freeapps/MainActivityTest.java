/*
 * Tests the home screen as the launcher starts it: its header, web page and ad area online and
 * offline, and the permission request that guards its features until a grant is stored. It also
 * checks where each feature entry leads. launch() stores the permission flag before building the
 * activity, and tap() clicks and idles the main looper before taking the started intent. The media
 * store provider supplies the images that the PIP picker and the gallery resolve by id. Several
 * tests then build the started activity from the captured intent to check the next screen.
 */
package selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import collage.GalleryFragment;

import com.camera.activity.Caderi1;
import com.minebex.lib.CollageActivity;
import com.minebex.photocreation.MyPhotos;
import com.minebex.piplib.PipActivity;

import common.AppConfig;
import common.Device;
import common.MediaStoreProvider;

import h3.InterstitialAd;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters here, because the requested permissions are compared element by element with
     * this array.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER, Manifest.permission.CAMERA};
    private final MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

    /** Starts the launcher activity of the manifest, as the device's launcher does. */
    private static MainActivity launch(boolean permissionsStored) {
        // commit() writes synchronously, so the flag is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(AppConfig.PREF_PERMISSION_GRANTED, permissionsStored).commit();
        // The intent is the one the package manager gives for launching this package, so the
        // activity receives what a launcher would send.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets work posted by the click run before the next started intent is read; null
        // means nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return Device.started(activity);
    }

    @Test
    public void launcherOpensTheHomeScreen() {
        MainActivity activity = launch(false);
        assertNotNull(activity.getActionBar());
        assertTrue(((AnimationDrawable) activity.photoSliderImage.getBackground()).isRunning());
        // The slider is 60 percent of 320: 320 × 60 / 100 = 192.
        assertEquals(320 * 60 / 100, activity.photoSliderImage.getLayoutParams().height);
        // Online, the web view loads baseUrl followed by the package name and ".html".
        assertEquals(AppConfig.baseUrl + activity.getPackageName() + ".html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // Called last because it leaves the device offline.
        Device.checkSideMenu(activity);
    }

    @Test
    public void offlineTheWebPageAndAdAreaCollapse() {
        Device.offline();
        MainActivity activity = launch(false);
        // Offline, the web view collapses and loads nothing, and the ad row collapses to 0.
        assertEquals(0, activity.webView.getLayoutParams().height);
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(0, activity.findViewById(R.id.Rel_nativeads).getLayoutParams().height);
    }

    @Test
    public void featuresAskForThePermissionsUntilTheGrantIsStored() {
        MainActivity activity = launch(false);
        // Without a stored grant, a feature tap starts the permission request instead of the
        // feature.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(activity, R.id.lin_Creation).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // A denial of the first permission produces the storage toast.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        // Results for request code 2 are ignored, so the grant flag stays unset.
        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[]{0, 0, 0, 0});
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(AppConfig.PREF_PERMISSION_GRANTED, false));
        // Only the first result is granted (-1 is PERMISSION_DENIED), yet that is enough for the
        // next tap to open MyPhotos.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, -1, -1, -1});
        assertEquals(MyPhotos.class.getName(), tap(activity, R.id.lin_Creation).getComponent().getClassName());
    }

    @Test
    public void pipEditsThePickedImageWithinMaxSizeAfterTheInterstitial() throws Exception {
        InterstitialAd interstitial = new InterstitialAd();
        InterstitialAd.servedAd = interstitial;
        MainActivity activity = launch(true);
        // At 2400 × 1600 the image is larger than the 600 MAX_SIZE, so the editor has to scale it.
        File photo = Device.image(activity.getFilesDir(), "pip.jpg", 2400, 1600);
        long id = mediaStore.add(photo);
        Intent picker = tap(activity, R.id.lin_PIP);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The picker is started for a result with request code 48; receiveResult below matches it
        // by its intent.
        assertEquals(48, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // The picked URI ends in the image's id. The provider resolves that id to the file path,
        // which is passed on as selectedImagePath.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)));
        Intent pip = Device.started(activity);
        assertEquals(photo.getPath(), pip.getStringExtra("selectedImagePath"));
        assertFalse(pip.getBooleanExtra("isSession", true));
        assertEquals(600, pip.getIntExtra("MAX_SIZE", 0));
        assertSame(activity, interstitial.shownIn);

        PipActivity editor = Robolectric.buildActivity(PipActivity.class, pip).setup().get();
        // The image is scaled so its longer side is 600: 2400 / 4 = 600 and 1600 / 4 = 400.
        assertEquals(600, editor.photo.getWidth());
        assertEquals(400, editor.photo.getHeight());
        assertSame(editor.photo, ((BitmapDrawable) editor.picture.getDrawable()).getBitmap());
        // The blurred background is a bitmap 12 pixels wide.
        assertEquals(12, ((BitmapDrawable) editor.background.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void galleryEntriesOpenTheCollageInTheirMode() throws Exception {
        MainActivity activity = launch(true);
        mediaStore.add(Device.image(activity.getFilesDir(), "a.jpg", 40, 30));
        mediaStore.add(Device.image(activity.getFilesDir(), "b.jpg", 40, 30));
        int[] entries = {R.id.lin_collage, R.id.lin_blur, R.id.lin_scrapbook};
        for (int i = 0; i < 3; i++) {
            // Gallery entries start no activity; they show the gallery fragment in its container
            // instead.
            assertNull(tap(activity, entries[i]));
            GalleryFragment gallery = activity.galleryFragment;
            assertSame(gallery, activity.getFragmentManager().findFragmentById(R.id.pip_collage_gallery_fragment_container));
            gallery.getView().findViewById(R.id.gallery_done).performClick();
            // Pressing done with nothing selected shows a toast and starts nothing.
            assertEquals(activity.getString(R.string.gallery_select_one), ShadowToast.getTextOfLatestToast());
            assertNull(Device.started(activity));

            // Picks the second grid cell, which maps to provider id 2; the provider reports its
            // orientation as 90 × 2 = 180.
            gallery.gridView.getAdapter().getView(1, null, gallery.gridView).performClick();
            gallery.getView().findViewById(R.id.gallery_done).performClick();
            Intent collage = Device.started(activity);
            assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
            assertArrayEquals(new long[]{2}, collage.getLongArrayExtra("photo_id_list"));
            assertArrayEquals(new int[]{180}, collage.getIntArrayExtra("photo_orientation_list"));
            // Only blur (i = 1) and scrapbook (i = 2) set their flag; the plain collage sets
            // neither.
            assertEquals(i == 1, collage.getBooleanExtra("is_blur", false));
            assertEquals(i == 2, collage.getBooleanExtra("is_scrap_book", false));
        }
    }

    @Test
    public void selfieEntriesOpenTheCameraInTheirMode() {
        MainActivity activity = launch(true);
        int[] entries = {R.id.lin_collageSelfie, R.id.lin_Selfie_scrapbook, R.id.lin_SelfieBlur, R.id.lin_Selfie_PIP};
        for (int i = 0; i < 4; i++) {
            Intent camera = tap(activity, entries[i]);
            assertEquals(Caderi1.class.getName(), camera.getComponent().getClassName());
            assertEquals(i == 1, camera.getBooleanExtra("is_scrap_book", false));
            // The camera flags are checked by their exact keys, including "is_Blur" with a capital
            // B, unlike the collage's "is_blur".
            assertEquals(i == 2, camera.getBooleanExtra("is_Blur", false));
            assertEquals(i == 3, camera.getBooleanExtra("is_PIP", false));
        }
    }

    @Test
    public void gameZoneOpensOnlineOnly() {
        // No stored grant is needed for the game zone.
        MainActivity activity = launch(false);
        Intent game = tap(activity, R.id.lin_gameZone);
        assertEquals(GameAd.class.getName(), game.getComponent().getClassName());
        GameAd page = Robolectric.buildActivity(GameAd.class, game).setup().get();
        assertEquals(AppConfig.gameZoneUrl, shadowOf(page.webView).getLastLoadedUrl());

        Device.offline();
        // Offline, the same tap starts nothing and shows the connection toast.
        assertNull(tap(activity, R.id.lin_gameZone));
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
    }
}
