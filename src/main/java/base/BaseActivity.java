/*
 * Shared base for screens that let the user pick an image and then open an editor with it.
 * Subclasses supply the layout, toolbar and ad container ids, the drawer flag, click handling and
 * the editor launch. onCreate installs the layout and toolbar and asks for an interstitial; when
 * one loads it is parked in Utils with this activity. onActivityResult turns a picked Uri into a
 * file path and records it before calling startPipEditor().
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toolbar;

import collage.GalleryFragment;
import collage.Utils;

import h3.InterstitialAd;
import h3.InterstitialAdLoadCallback;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

import z2.AdRequest;

/**
 * A screen with a layout, a toolbar as its action bar and an interstitial asked for at start. An
 * image picked for a request is stored with the request code, then startPipEditor() runs.
 */
public abstract class BaseActivity extends Activity {
	public GalleryFragment galleryFragment;
	public int requestCode;
	public final ImageResult imageResult = new ImageResult();

	public abstract int getLayoutResId();

	public abstract int getToolbarId();

	public abstract int[] getExcludedIds();

	public abstract int getAdContainerId();

	public abstract boolean hasDrawerMenu();

	public abstract void myClickHandler(View view);

	public abstract void startPipEditor();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the toolbar id can be looked up in it.
		setContentView(getLayoutResId());
		setActionBar((Toolbar) findViewById(getToolbarId()));
		InterstitialAd.a(this, getString(R.string.ads_Interstitial), new AdRequest(new AdRequest.AdRequestBuilder()),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// Each load overwrites both statics, so the stored ad belongs to whichever
						// activity's load finished last.
						Utils.interstitialAd = interstitialAd;
						Utils.adActivity = BaseActivity.this;
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without a Uri return early, leaving requestCode and the
		// stored path from any earlier pick untouched.
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// Both values are set before startPipEditor() runs, so the subclass can read them there.
		this.requestCode = requestCode;
		imageResult.selectedImagePath = filePath(data.getData());
		startPipEditor();
	}

	/** The file behind a picked image: a file Uri's path, or the media store's data column. */
	public String filePath(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Content Uris go through the media store. The cursor is closed by try-with-resources, and
		// null comes back when the query gives no cursor or no row.
		try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
			return cursor != null && cursor.moveToFirst()
					? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		}
	}

	public static class ImageResult {
		public String selectedImagePath;
	}
}
