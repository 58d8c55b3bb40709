/*
 * Serves media store URIs for a test that registers it under the authority "media". add() appends
 * a file and returns its id, query() and openFile() look images up by that id, and call() records
 * every path it is handed in scanned. Nothing is ever removed, so each id stays bound to its file
 * for the life of the provider.
 */
package common;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store, as far as the app uses it: its images by id, and the files handed to the scanner. */
public class MediaStoreProvider extends ContentProvider {
    public final List<String> scanned = new ArrayList<>();
    public final List<File> images = new ArrayList<>();

    /** Adds an image; its id is its place in the list, counted from 1. */
    public long add(File image) {
        images.add(image);
        return images.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id in the URI counts from 1, so id 1 opens the first file; an id past the list
        // throws from the list lookup.
        return ParcelFileDescriptor.open(images.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The argument, which is the path handed over, is recorded, and an empty bundle is
        // returned.
        scanned.add(arg);
        return new Bundle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "orientation", "_data"});
        for (int id = 1; id <= images.size(); id++) {
            // A URI ending in "media" lists every image; any other URI gets only the row whose id
            // matches. The "media" check comes first, so parseId never parses that segment.
            if (uri.getLastPathSegment().equals("media") || ContentUris.parseId(uri) == id) {
                // Orientation is 90 times the id, so id 2 reports 180, and _data gives the file's
                // path.
                cursor.addRow(new Object[]{id, 90 * id, images.get(id - 1).getPath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
