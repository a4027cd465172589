// Stand-in for the device's media store (Android's MediaProvider): the images table on SQLite.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProvider extends ContentProvider {

    private static final String IMAGES = "images";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + IMAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, bucket_display_name TEXT, mime_type TEXT, date_added INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every URI reads the whole images table and an item URI's id is ignored here, unlike the
        // platform's provider, which routes by URI and limits an item URI to its row.
        return helper.getReadableDatabase().query(IMAGES, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // As the device's scanner does, names, folder and date come from the file when not given.
        File file = new File(values.getAsString("_data"));
        if (!values.containsKey("_display_name")) values.put("_display_name", file.getName());
        if (!values.containsKey("bucket_display_name")) values.put("bucket_display_name", file.getParentFile().getName());
        if (!values.containsKey("date_added")) values.put("date_added", System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(IMAGES, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String id = uri.getLastPathSegment();
        if (TextUtils.isDigitsOnly(id)) {
            selection = "_id = ?";
            selectionArgs = new String[]{id};
        }
        // Deleting a row deletes its file, as on a device.
        Cursor cursor = query(uri, new String[]{"_data"}, selection, selectionArgs, null);
        while (cursor.moveToNext()) {
            new File(cursor.getString(0)).delete();
        }
        cursor.close();
        return helper.getWritableDatabase().delete(IMAGES, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The URI's id is ignored here too, so only the selection limits which rows change.
        return helper.getWritableDatabase().update(IMAGES, values, selection, selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The platform hands an older app's file:// capture output to the store as a scan.
        if (!"scan_file".equals(method)) return null;
        ContentValues values = new ContentValues();
        values.put("_data", arg);
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor cursor = query(uri, new String[]{"_data"}, "_id = ?", new String[]{uri.getLastPathSegment()}, null);
        if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
        File file = new File(cursor.getString(0));
        cursor.close();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type, while the platform's provider returns one for its image URIs.
        return null;
    }
}
