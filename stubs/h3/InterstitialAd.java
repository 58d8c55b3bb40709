/* Stand-in for the Google Mobile Ads SDK's interstitial ad. A load answers "no fill" unless a test
 * has handed the stand-in an ad in servedAd; showing it only records that it was shown. */
package h3;

import android.app.Activity;
import android.content.Context;

import z2.AdRequest;
import z2.LoadAdError;

public class InterstitialAd {
    /** The next interstitial the service delivers; null answers no fill. Only a test sets it. */
    public static InterstitialAd servedAd;

    public Activity shownIn;

    /**
     * Ignores its other arguments and calls back synchronously; the SDK loads asynchronously.
     */
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = servedAd;
        servedAd = null;
        if (ad != null) {
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        shownIn = activity;
    }
}
