/* Stand-in for the Google Mobile Ads SDK's native ad implementation: plain fields that a test fills. */
package d4;

import android.graphics.drawable.Drawable;

import l3.NativeAd;

public class NativeAdImpl extends NativeAd {
    public String advertiser, body, callToAction, headline, price, store;
    public Double starRating;
    public Image icon;
    public NativeMediaContent mediaContent = new NativeMediaContent();
    public boolean destroyed;

    @Override
    public void a() {
        // Only sets a flag; the SDK frees the ad's resources here.
        destroyed = true;
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public NativeMediaContent f() {
        return mediaContent;
    }

    @Override
    public String g() {
        return price;
    }

    @Override
    public Double h() {
        return starRating;
    }

    @Override
    public String i() {
        return store;
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
