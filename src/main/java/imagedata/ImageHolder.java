/*
 * Static slots shared across screens; both stay null until assigned.
 */
package imagedata;

import android.graphics.Bitmap;

/** The last photo taken and the name it is saved under. */
public class ImageHolder {
    public static Bitmap bitmap;
    public static String fileName;
}
