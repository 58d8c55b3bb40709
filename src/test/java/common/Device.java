/*
 * Collects the helpers the screen tests share: writing a JPEG of a given size, emptying and
 * returning the app's photo folder, dropping the network, and taking the next started intent. It
 * also taps a view through real touch dispatch and walks the side menu every screen carries.
 * checkSideMenu builds on touch, started and offline, and leaves the device offline when it ends,
 * so a test calls it last.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.PrivacyPolicyActivity;
import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

/** What a test sets on the device, and the checks that the screens share. */
public class Device {
    public static File image(File dir, String name, int width, int height) throws Exception {
        // The folder is created first so tests can write into paths that do not exist yet.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the requested size is JPEG-compressed at quality 90; only its
            // dimensions matter to the tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The camera's folder, emptied: its path stays from the first test while each test gets a new storage. */
    public static File cameraFolder() {
        File[] old = AppConfig.appFolder.listFiles();
        // Only the folder's direct children are deleted. A null listing, when the folder does not
        // exist, skips the loop.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        return AppConfig.appFolder;
    }

    public static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, the app's connectivity checks see the device as offline for
        // the rest of the test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static Intent started(Activity activity) {
        // Takes the next started intent from the shadow's queue. It returns null when nothing was
        // started, which tests use to prove a click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger's tap at the view's centre, sent through the window's root view. */
    public static void touch(Activity activity, View view) {
        // Idling first lets pending layout run, so the location and size read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (10,20) in the window that is 40 wide and 30 high is tapped at
        // (30,35).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // Down and up events at the same spot and time go through the decor view. They reach the
        // target as a finger would, whether it listens for touches or clicks.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idled again so work posted by the tap has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The side menu as every screen wires it; the screen is online. */
    public static void checkSideMenu(Activity activity) {
        // The menu panel is the parent of the account-name text. It starts hidden, and each tap on
        // the menu icon toggles it.
        View menu = (View) activity.findViewById(R.id.txtacoutname).getParent();
        assertEquals(View.GONE, menu.getVisibility());
        touch(activity, activity.findViewById(R.id.Img_menu));
        assertEquals(View.VISIBLE, menu.getVisibility());
        touch(activity, activity.findViewById(R.id.Img_menu));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(AppConfig.appName, ((TextView) activity.findViewById(R.id.txtacoutname)).getText().toString());

        activity.findViewById(R.id.txt_rateapp).performClick();
        // The rate entry opens the store page for this package; the more-apps and share-app
        // entries are checked next.
        assertEquals("market://details?id=" + activity.getPackageName(), started(activity).getDataString());
        activity.findViewById(R.id.img_moreapp).performClick();
        assertEquals(AppConfig.moreAppUrl, started(activity).getDataString());
        activity.findViewById(R.id.lin_shareapp).performClick();
        Intent share = started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        String[] titles = {AppConfig.option1Title, AppConfig.option2Title, AppConfig.option3Title,
                AppConfig.option4Title, AppConfig.option5Title, AppConfig.option6Title};
        // The entries mix layout, image and text ids, one per option, so every kind of entry is
        // shown to open its option's dialog.
        int[] entries = {R.id.lin_1, R.id.img_2, R.id.txt_3, R.id.lin_4, R.id.img_5, R.id.txt_6};
        for (int i = 0; i < 6; i++) {
            activity.findViewById(entries[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(true, dialog.isShowing());
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.txt_appname)).getText().toString());
            // Even entries close through the top area and odd ones through the bottom, so both
            // closing paths are checked: entry 0 uses lintop, entry 1 uses linbottom.
            dialog.findViewById(i % 2 == 0 ? R.id.lintop : R.id.linbottom).performClick();
            assertEquals(false, dialog.isShowing());
        }
        // Option 4 is opened again through its image to check its description, icon resource and
        // install link.
        activity.findViewById(R.id.img_4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(AppConfig.option4Description, ((TextView) dialog.findViewById(R.id.txt_dis)).getText().toString());
        assertEquals(AppConfig.option4IconRes, shadowOf(((ImageView) dialog.findViewById(R.id.icons)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.btninstall).performClick();
        assertEquals("market://details?id=" + AppConfig.option4Url, started(activity).getDataString());

        activity.findViewById(R.id.txt_pp).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), started(activity).getComponent().getClassName());
        // Once offline, the privacy-policy row starts nothing and shows a toast instead. The
        // device stays offline afterwards.
        offline();
        activity.findViewById(R.id.lin_pp).performClick();
        assertEquals(null, started(activity));
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
    }
}
