/*
 * Adds a menu layout as the last child of the activity's content frame, so it draws over the
 * screen and its views are found through the activity. init must run before toggle or close, since
 * both use menuView, which stays null until then.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The side menu of a screen: its layout is inflated over the activity's content, so the activity
 * finds the menu's views by id, and stays hidden until toggled.
 */
public class SideMenu {
	public final Activity activity;
	public View menuView;

	public SideMenu(Activity activity) {
		this.activity = activity;
	}

	public void init(int layout) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Passing the content frame as parent without attaching lets the root's layout params be
		// built for that frame; addView then puts the menu last, on top.
		menuView = activity.getLayoutInflater().inflate(layout, content, false);
		menuView.setVisibility(View.GONE);
		content.addView(menuView);
	}

	public void toggle() {
		menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void close() {
		menuView.setVisibility(View.GONE);
	}
}
