/*
 * Loads the ids and orientations of all external images, newest first, into two parallel lists and
 * shows them as a grid of Glide thumbnails. The grid positions the user taps are kept in picked.
 * openCollage() maps those positions back to ids and orientations and starts CollageActivity with
 * them and the two mode flags as they stand when Done is pressed. addToActivity() swaps the
 * fragment into a container and records the swap on the back stack.
 */
package collage;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.minebex.lib.CollageActivity;

import java.util.ArrayList;
import java.util.List;

import selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps.R;

/**
 * The device's photos, newest first. Tapping a photo picks it or puts it back; Done opens the
 * collage editor with the picked photos in the mode of the flags.
 */
public class GalleryFragment extends Fragment {
	public boolean isScrapBook;
	public boolean isBlur;
	/**
	 * Parallel lists filled in cursor order: index i of each describes the same photo, and a grid
	 * position indexes both.
	 */
	public final List<Long> photoIds = new ArrayList<>();
	public final List<Integer> orientations = new ArrayList<>();
	/**
	 * Grid positions, not photo ids, in tap order; openCollage() sends the photos in this order.
	 */
	public final List<Integer> picked = new ArrayList<>();
	public GridView gridView;

	public static GalleryFragment addToActivity(Activity activity, int containerId) {
		GalleryFragment fragment = new GalleryFragment();
		// Because the transaction is on the back stack, Back pops it and removes the gallery from
		// the container.
		activity.getFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
		return fragment;
	}

	public void setBlur(boolean blur) {
		isBlur = blur;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gallery_fragment, container, false);
		try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC")) {
			// A query that returns no cursor leaves both lists empty, so the grid shows nothing.
			while (cursor != null && cursor.moveToNext()) {
				photoIds.add(cursor.getLong(0));
				orientations.add(cursor.getInt(1));
			}
		}
		gridView = view.findViewById(R.id.gallery_grid);
		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return photoIds.size();
			}

			@Override
			public Object getItem(int position) {
				return photoIds.get(position);
			}

			@Override
			public long getItemId(int position) {
				return photoIds.get(position);
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				// Each call inflates its own item view, so the click listener's captured imageView
				// and position always belong together.
				final ImageView imageView = (ImageView) inflater.inflate(R.layout.grid_item2, parent, false);
				// Picked photos are dimmed to 40% opacity; the same check runs again after every
				// tap so the dimming follows the toggle.
				imageView.setAlpha(picked.contains(position) ? 0.4f : 1f);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// remove(Object) with the boxed position removes that value, not the
						// element at that index. If the value was absent it is added, so each tap
						// toggles: tapping 3 twice leaves picked as it was.
						if (!picked.remove((Integer) position)) {
							picked.add(position);
						}
						imageView.setAlpha(picked.contains(position) ? 0.4f : 1f);
					}
				});
				// The thumbnail Uri is EXTERNAL_CONTENT_URI with the stored id appended as its
				// last segment.
				Glide.with(GalleryFragment.this).load(ContentUris.withAppendedId(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoIds.get(position))).into(imageView);
				return imageView;
			}
		});
		view.findViewById(R.id.gallery_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openCollage();
			}
		});
		return view;
	}

	public void openCollage() {
		// With nothing picked, a toast asks for a photo and no activity starts.
		if (picked.isEmpty()) {
			Toast.makeText(getActivity(), getString(R.string.gallery_select_one), Toast.LENGTH_LONG).show();
			return;
		}
		long[] ids = new long[picked.size()];
		int[] photoOrientations = new int[picked.size()];
		// Positions map back through both lists: picked [5, 2] sends the id and orientation of row
		// 5 first, then those of row 2.
		for (int i = 0; i < ids.length; i++) {
			ids[i] = photoIds.get(picked.get(i));
			photoOrientations[i] = orientations.get(picked.get(i));
		}
		Intent intent = new Intent(getActivity(), CollageActivity.class);
		// These extra keys are the ones CollageActivity.onCreate reads.
		intent.putExtra("photo_id_list", ids);
		intent.putExtra("photo_orientation_list", photoOrientations);
		intent.putExtra("is_scrap_book", isScrapBook);
		intent.putExtra("is_blur", isBlur);
		startActivity(intent);
	}
}
