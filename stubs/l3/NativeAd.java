/* Stand-in for the Google Mobile Ads SDK's native ad: its assets, null where the ad has none. */
package l3;

import d4.NativeMediaContent;

public abstract class NativeAd {
    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Media content. */
    public abstract NativeMediaContent f();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double h();

    /** Store. */
    public abstract String i();

    public interface OnNativeAdLoadedListener {
        void a(NativeAd nativeAd);
    }
}
