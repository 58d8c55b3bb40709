/*
 * Exercises the full-size photo viewer, which is opened with a file path in the "iimage" extra,
 * against the test media store and Robolectric shadows. Each test writes a JPEG with Device.image,
 * opens the viewer through open(), then clicks its buttons. The tests check the image load, the
 * scan requests recorded by the provider, the wallpaper dialog, deletion, the share chooser, the
 * side menu and the native ad slot. Scan requests can arrive after the click returns, so
 * awaitScans polls the provider's list instead of asserting at once.
 */
package com.minebex.photocreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import common.AdVideoCallback;
import common.Device;
import common.MediaStoreProvider;

import d4.NativeAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

import z2.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class LargeImageActivityTest {
    /**
     * Answers the viewer's scan calls and records each path in scanned, which the tests read.
     */
    private final MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

    private static LargeImageActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeImageActivity.class);
        // setup() takes the activity through create, start and resume, so its views and any work
        // started while creating exist when this returns.
        return Robolectric.buildActivity(LargeImageActivity.class, intent.putExtra("iimage", file.getPath())).setup().get();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), and returns quietly on timeout,
     * leaving the following assert to fail with the actual list.
     */
    private void awaitScans(int count) throws InterruptedException {
        for (int i = 0; i < 500 && mediaStore.scanned.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void showsTheImageAndScansIt() throws Exception {
        File photo = Device.image(Device.cameraFolder(), "p.jpg", 40, 30);
        ImageView view = open(photo).findViewById(R.id.img_large);
        // The drawable appears only after the main looper has run posted work, so the test idles
        // the looper and sleeps in turn. It stops once a drawable shows or after 500 tries.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
        awaitScans(1);
        // The recorded scan path is expected in canonical form, so the file's canonical path is
        // compared.
        assertEquals(photo.getCanonicalPath(), mediaStore.scanned.get(0));
    }

    @Test
    public void setAsWallpaperDecodesAtTheLargerScale() throws Exception {
        File photo = Device.image(Device.cameraFolder(), "w.jpg", 2560, 940);
        LargeImageActivity activity = open(photo);
        activity.findViewById(R.id.img_setas).performClick();
        // Confirms the dialog that the set-as button opens. The resulting wallpaper is the 2560 ×
        // 940 photo divided by 4, that is 640 × 235.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(640, ShadowWallpaper.bitmap.getWidth());
        assertEquals(235, ShadowWallpaper.bitmap.getHeight());
        assertEquals("Wallpaper set Successfully", ShadowToast.getTextOfLatestToast());

        photo.delete();
        // With the file gone and invalid image data no longer accepted, decoding yields no bitmap
        // rather than a placeholder. The static field is then cleared so any later set would show.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ShadowWallpaper.bitmap = null;
        activity.findViewById(R.id.img_setas).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // After the negative button, the latest toast is the success text.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set Successfully", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_setas).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button on a missing file reports that no image was chosen and leaves the
        // recorded wallpaper unset.
        assertEquals("No image was chosen.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowWallpaper.bitmap);
    }

    @Test
    public void deleteRemovesScansAndCloses() throws Exception {
        File photo = Device.image(Device.cameraFolder(), "d.jpg", 40, 30);
        LargeImageActivity activity = open(photo);
        // The first scan comes from opening the viewer, so waiting for it makes the second
        // recorded path the one from the delete.
        awaitScans(1);
        activity.findViewById(R.id.img_delete).performClick();
        assertFalse(photo.exists());
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        awaitScans(2);
        assertEquals(photo.getCanonicalPath(), mediaStore.scanned.get(1));
    }

    @Test
    public void shareSendsAContentUri() throws Exception {
        // Makes the root of external storage the public directory root, so the Pictures folder
        // used below lies under it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Selfie Camera");
        LargeImageActivity activity = open(Device.image(folder, "s.jpg", 40, 30));
        activity.findViewById(R.id.img_share).performClick();
        Intent chooser = Device.started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The expected URI sits under the app's file provider authority, with the space in the
        // folder name percent-encoded.
        assertEquals(Uri.parse("content://" + activity.getString(R.string.file_provider_authority)
                + "/pictures/Selfie%20Camera/s.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text is the app-name line followed by the store page for this package.
        assertEquals(" Created By : " + activity.getString(R.string.app_name) + "\n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sideMenu() throws Exception {
        Device.checkSideMenu(open(Device.image(Device.cameraFolder(), "m.jpg", 40, 30)));
    }

    @Test
    public void adSlotShowsAHandedAdAndCollapsesOffline() throws Exception {
        File photo = Device.image(Device.cameraFolder(), "a.jpg", 40, 30);
        // The ad has a headline, body, icon and video content but no call to action. Handing it
        // through AdLoader.servedAd makes the next opened viewer show it.
        NativeAdImpl ad = new NativeAdImpl();
        ad.headline = "Headline";
        ad.body = "Body";
        ad.icon = new NativeAdImpl.Image(new ColorDrawable(0xFF00FF00));
        ad.mediaContent.videoController.hasVideoContent = true;
        AdLoader.servedAd = ad;
        LargeImageActivity activity = open(photo);
        NativeAdView adView = (NativeAdView) ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Body", ((TextView) adView.getBodyView()).getText().toString());
        assertSame(ad.icon.drawable, ((ImageView) adView.getIconView()).getDrawable());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        // A missing call to action is hidden as INVISIBLE. Video content gets an AdVideoCallback
        // registered on its controller.
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());
        assertTrue(ad.mediaContent.videoController.callbacks instanceof AdVideoCallback);

        // Offline, a second viewer collapses the ad row to a height of 0.
        Device.offline();
        assertEquals(0, open(photo).findViewById(R.id.Rel_nativeads).getLayoutParams().height);
    }
}
