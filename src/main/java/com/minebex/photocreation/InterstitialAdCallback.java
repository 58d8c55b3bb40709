/*
 * When an ad loads, it is written to the interstitialAd field of the MyPhotos instance given at
 * construction; until then that field keeps whatever it held.
 */
package com.minebex.photocreation;

import h3.InterstitialAd;
import h3.InterstitialAdLoadCallback;

/** Keeps the interstitial that arrives for My Creations, so that opening an image shows it. */
public class InterstitialAdCallback extends InterstitialAdLoadCallback {
	public final MyPhotos activity;

	public InterstitialAdCallback(MyPhotos activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(InterstitialAd interstitialAd) {
		activity.interstitialAd = interstitialAd;
	}
}
