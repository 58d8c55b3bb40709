/*
 * Drives the collage screen once per mode flag, using three images held by the test media store,
 * and reads back the drawing calls recorded on the resulting bitmap. collage() registers the files
 * and starts the activity with their ids and orientations. It then proves that the bitmap shown as
 * the content's first child is the same object as activity.collage, and returns that bitmap's
 * description. The single test matches pieces of that description for each mode.
 */
package com.minebex.lib;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.Device;
import common.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {
    /**
     * Registered under the authority "media", so the activity's media store lookups for these ids
     * are answered from this provider's list.
     */
    private final MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

    private String collage(String mode) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Ids come back as 1, 2, 3 in add order, and the three sizes differ, so each cell scales a
        // different source.
        long[] ids = {mediaStore.add(Device.image(dir, "a.jpg", 640, 480)), mediaStore.add(Device.image(dir, "b.jpg", 48, 64)),
                mediaStore.add(Device.image(dir, "c.jpg", 30, 30))};
        // The mode is a boolean extra named by the argument. The first image gets an orientation
        // of 90, which the grid output shows as a rotation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra(mode, true)
                .putExtra("photo_id_list", ids).putExtra("photo_orientation_list", new int[]{90, 0, 0});
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.collage, ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap());
        return shadowOf(activity.collage).getDescription();
    }

    @Test
    public void composesAGridAScrapbookPageOrAGridOverABlur() throws Exception {
        String grid = collage("grid");
        assertTrue(grid, grid.contains("rotate 90.0]] with filter at (0,0) with height=160 and width=160"));
        // Three images fill a 320 square as 160 cells: (0,0) and (160,0) on the first row, then
        // (0,160) on the second.
        assertTrue(grid, grid.contains("at (160,0) with height=160 and width=160\nBitmap at (0,160) with height=160"));

        String scrapBook = collage("is_scrap_book");
        assertTrue(scrapBook, scrapBook.startsWith("Bitmap (320 x 320)draw color " + Color.rgb(245, 239, 224)));
        // The second image sits at (180,20) at size 120, which is the 160 cell at (160,0) less 20
        // on each side.
        assertTrue(scrapBook, scrapBook.contains("at (180,20) with height=120 and width=120"));

        String blur = collage("is_blur");
        // The background is shrunk to 12 × 12 and stretched back over the whole 320 square.
        assertTrue(blur, blur.contains("scaled to 12 x 12 with filter true at (0,0) with height=320 and width=320"));
        // The second image sits 16 inside its 160 cell, giving (176,16) and 160 − 32 = 128.
        assertTrue(blur, blur.contains("at (176,16) with height=128 and width=128"));
    }
}
