/*
 * Holds the most recently loaded interstitial together with its activity in statics. It also
 * converts a dimension in a given TypedValue unit to whole pixels, using the system display
 * metrics.
 */
package collage;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import h3.InterstitialAd;

public class Utils {
	/** The interstitial that arrived for the home screen, and that screen; null until one comes. */
	public static InterstitialAd interstitialAd;
	public static Activity adActivity;

	public static int toPixels(int unit, float value) {
		return (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
	}

	/** Shows the interstitial once, if one came. */
	public static void showInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.d(adActivity);
			// Cleared after use, so a second call does nothing until a new load sets it again.
			interstitialAd = null;
		}
	}
}
