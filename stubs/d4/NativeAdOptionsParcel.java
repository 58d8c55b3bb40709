/* Stand-in for the Google Mobile Ads SDK's native ad options. */
package d4;

/**
 * Only stores the eight native ad option values given to its constructor, unchanged, in final
 * fields.
 */
public class NativeAdOptionsParcel {
    public final int version, imageOrientation, adChoicesPlacement, mediaAspectRatio;
    public final boolean returnUrlsForImageAssets, requestMultipleImages, customMuteThisAd;
    public final AdOptionsWrapper videoOptions;

    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, AdOptionsWrapper videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
