/* Stand-in for the Google Mobile Ads SDK's native ad loader. A load answers "no fill" unless a test
 * has handed the stand-in an ad in servedAd, which is then delivered to the registered listener. */
package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d4.AdRequestParcel;
import d4.NativeAdOptionsParcel;
import l3.NativeAd;

public class AdLoader {
    /** The next native ad the service delivers; null answers no fill. Only a test sets it. */
    public static NativeAd servedAd;

    public final Service a;
    public final Context b;
    public final Service c;

    AdLoader(Context context, Service service) {
        a = service;
        b = context;
        c = service;
    }

    public static class AdLoaderBuilder {
        public final Service b = new Service();
        public final Context context;

        /**
         * Drops the ad unit id, which the SDK sends with each request.
         */
        public AdLoaderBuilder(Context context, String adUnitId) {
            this.context = context;
        }

        public AdLoaderBuilder b(NativeAd.OnNativeAdLoadedListener listener) {
            b.nativeAdListener = listener;
            return this;
        }

        public AdLoaderBuilder c(AdListener listener) {
            b.adListener = listener;
            return this;
        }

        public AdLoader a() {
            return new AdLoader(context, b);
        }
    }

    /** The ad service that a loader talks to. */
    public static class Service {
        public NativeAd.OnNativeAdLoadedListener nativeAdListener;
        public AdListener adListener;
        public NativeAdOptionsParcel options;

        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
            this.options = options;
        }

        public AdRequestParcel toParcel(Context context, AdRequestParcel request) {
            return request;
        }

        /**
         * Ignores the request: the result depends only on servedAd, read and cleared at call time
         * but delivered later on the main thread.
         */
        public void loadAd(AdRequestParcel request) throws RemoteException {
            final NativeAd ad = servedAd;
            servedAd = null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        nativeAdListener.a(ad);
                    } else if (adListener != null) {
                        adListener.c(new LoadAdError(3, "No fill."));
                    }
                }
            });
        }
    }
}
