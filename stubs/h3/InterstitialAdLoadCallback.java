/* Stand-in for the Google Mobile Ads SDK's interstitial load callback. */
package h3;

import z2.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
