/* Stand-in for the Google Mobile Ads SDK's wrapper of video options. */
package d4;

import z2.VideoOptions;

public class AdOptionsWrapper {
    public final VideoOptions videoOptions;

    public AdOptionsWrapper(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }
}
