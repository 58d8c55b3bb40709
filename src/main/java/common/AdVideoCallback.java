/*
 * Logs the end of a native ad's video, tagged with the simple class name of the activity given at
 * construction.
 */
package common;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.VideoController;

/** Follows the video of a native ad shown on the activity. */
public class AdVideoCallback extends VideoController.VideoLifecycleCallbacks {
	public final Activity activity;

	public AdVideoCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {
		Log.d(activity.getClass().getSimpleName(), "Video playback has ended.");
	}
}
