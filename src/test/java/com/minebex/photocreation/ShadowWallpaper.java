/*
 * Replaces WallpaperManager.setBitmap for tests, storing the full image in a static field instead
 * of setting a wallpaper. Because the field is static, it keeps its value across activities and
 * calls until a test clears it.
 */
package com.minebex.photocreation;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric's own wallpaper shadow can't load on sdk 35; this one records the bitmap set. */
@Implements(WallpaperManager.class)
public class ShadowWallpaper {
    public static Bitmap bitmap;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        bitmap = fullImage;
        return 1;
    }
}
