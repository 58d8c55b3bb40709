/* Stand-in for the Google Mobile Ads SDK's video options. */
package z2;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        startMuted = builder.a;
    }

    public static class Builder {
        /** Start muted. */
        public boolean a;
    }
}
