/*
 * Reads the picked ids and orientations, decodes each photo near screen width and drops the ones
 * that fail. It then draws all of them into one square bitmap whose side is the screen width, and
 * shows it in a bare ImageView. loadPhoto makes a bounds-only pass to choose a sample size before
 * the real decode. compose paints the background, then lays out a near-square grid, tilting or
 * insetting each cell by mode.
 */
package com.minebex.lib;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Composes the chosen photos (MediaStore ids in "photo_id_list", turned by
 * "photo_orientation_list") into one square picture and shows it: a grid; with "is_scrap_book",
 * the photos tilted on a plain page; with "is_blur", the grid over a blurred copy of the first photo.
 */
public class CollageActivity extends Activity {
    public Bitmap collage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long[] ids = getIntent().getLongArrayExtra("photo_id_list");
        int[] orientations = getIntent().getIntArrayExtra("photo_orientation_list");
        // The screen width is both the target decode size and the side of the collage.
        int size = getResources().getDisplayMetrics().widthPixels;
        List<Bitmap> photos = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length; i++) {
            // A missing orientation array treats every photo as upright.
            Bitmap photo = loadPhoto(ids[i], orientations == null ? 0 : orientations[i], size);
            // Photos that fail to load are skipped, so the collage can have fewer cells than ids.
            if (photo != null) {
                photos.add(photo);
            }
        }
        collage = compose(photos, size, getIntent().getBooleanExtra("is_scrap_book", false),
                getIntent().getBooleanExtra("is_blur", false));
        ImageView collageView = new ImageView(this);
        collageView.setImageBitmap(collage);
        setContentView(collageView);
    }

    /** Decodes one photo of the media store at about the collage's size, turned upright. */
    public Bitmap loadPhoto(long id, int orientation, int size) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // This pass fills only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // The shorter side over the target, floored and at least 1: a 4000x3000 photo with
            // size 1080 gives 3000 / 1080 = 2, while a photo smaller than size gives 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
            options.inJustDecodeBounds = false;
            Bitmap photo;
            // The stream is opened again because the bounds pass consumed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                photo = BitmapFactory.decodeStream(in, null, options);
            }
            if (photo == null || orientation == 0) {
                return photo;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // The matrix rotates by the media store's degrees, and filtering smooths the rotated
            // pixels.
            return Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        } catch (Exception e) {
            // Any failure, such as an unknown id or an unreadable stream, yields null, and
            // onCreate then skips the photo.
            return null;
        }
    }

    public static Bitmap compose(List<Bitmap> photos, int size, boolean scrapBook, boolean blur) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawColor(scrapBook ? Color.rgb(245, 239, 224) : Color.WHITE);
        if (blur && !photos.isEmpty()) {
            // Scaled down to a few pixels and drawn back up with filtering, the photo is blurred.
            Bitmap small = Bitmap.createScaledBitmap(photos.get(0), 12, 12, true);
            canvas.drawBitmap(small, null, new Rect(0, 0, size, size), paint);
        }
        // Columns are the rounded-up square root and rows are just enough to hold every photo: 5
        // photos give 3 columns and 2 rows. An empty list gives 0 and 0 and the loop never runs.
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = columns == 0 ? 0 : (photos.size() + columns - 1) / columns;
        for (int i = 0; i < photos.size(); i++) {
            // Multiplying before dividing spreads rounding across cells: with size 1000 and 3
            // columns, photo 4 sits at left 333 and top 500.
            int left = i % columns * size / columns, top = i / columns * size / rows;
            Rect cell = new Rect(left, top, left + size / columns, top + size / rows);
            // save and restore keep one cell's rotation from carrying into the next.
            canvas.save();
            if (scrapBook) {
                // The tilt alternates between -8 and +8 degrees by index around the cell centre.
                // An eighth of each side is then trimmed so the tilted photo stays near its cell.
                canvas.rotate(i % 2 == 0 ? -8 : 8, cell.centerX(), cell.centerY());
                cell.inset(cell.width() / 8, cell.height() / 8);
            } else if (blur) {
                // A tenth of each side is left as margin so the blurred backdrop shows between
                // photos.
                cell.inset(cell.width() / 10, cell.height() / 10);
            }
            // The photo is stretched to fill the cell, so its aspect ratio is not kept.
            canvas.drawBitmap(photos.get(i), null, cell, paint);
            canvas.restore();
        }
        return result;
    }
}
