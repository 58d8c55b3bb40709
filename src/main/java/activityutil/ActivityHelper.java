/*
 * Wraps an activity in a final field that the constructor sets once.
 */
package activityutil;

import android.app.Activity;

/** Holds the activity that it helps. */
public class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
