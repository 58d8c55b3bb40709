/*
 * Reads the image path and size limit from the intent and decodes the file in two passes, doubling
 * the sample size until the longer side fits. It then builds the layout in code: a full-screen
 * crop of a tiny copy of the photo behind a white-framed square two-thirds of the screen width.
 */
package com.minebex.piplib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The picture-in-picture editor: the image at "selectedImagePath", decoded within "MAX_SIZE"
 * pixels, framed in the middle over a blurred copy of itself that fills the screen.
 */
public class PipActivity extends Activity {
	public boolean isSession;
	public Bitmap photo;
	public ImageView background;
	public ImageView picture;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSession = getIntent().getBooleanExtra("isSession", false);
		// Without the extra, the limit is 600 pixels.
		int maxSize = getIntent().getIntExtra("MAX_SIZE", 600);
		String path = getIntent().getStringExtra("selectedImagePath");
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// Doubling keeps the sample a power of two: a 4000-pixel side with limit 600 goes 1, 2, 4,
		// 8 and stops at 8, since 4000 / 8 = 500.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		photo = BitmapFactory.decodeFile(path, options);

		FrameLayout layout = new FrameLayout(this);
		background = new ImageView(this);
		background.setScaleType(ImageView.ScaleType.CENTER_CROP);
		picture = new ImageView(this);
		picture.setBackgroundColor(Color.WHITE);
		// The white frame is padding of a fortieth of the screen width on every side.
		int frame = getResources().getDisplayMetrics().widthPixels / 40;
		picture.setPadding(frame, frame, frame, frame);
		// If decoding fails, both views stay empty but the layout is still shown.
		if (photo != null) {
			// Scaled down to a few pixels and stretched back, the copy is blurred.
			background.setImageBitmap(Bitmap.createScaledBitmap(photo, 12, 12, true));
			picture.setImageBitmap(photo);
		}
		layout.addView(background, new FrameLayout.LayoutParams(-1, -1));
		int side = getResources().getDisplayMetrics().widthPixels * 2 / 3;
		layout.addView(picture, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
		setContentView(layout);
	}
}
