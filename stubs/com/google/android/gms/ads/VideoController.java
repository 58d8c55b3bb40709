/* Stand-in for the Google Mobile Ads SDK's video controller of a native ad. */
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent;
    public VideoLifecycleCallbacks callbacks;

    public boolean a() {
        return hasVideoContent;
    }

    /**
     * Stores callbacks but never invokes them.
     */
    public void b(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
