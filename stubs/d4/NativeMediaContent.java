/* Stand-in for the Google Mobile Ads SDK's media content of a native ad. */
package d4;

import com.google.android.gms.ads.VideoController;

public class NativeMediaContent {
    public final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
