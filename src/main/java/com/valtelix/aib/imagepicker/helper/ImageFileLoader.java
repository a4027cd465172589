/*
 * Each call starts a new thread. A Handler on the main looper carries the result or the failure
 * back, so the listener can touch views. The same Image object is in the flat list and in its
 * folder's list.
 */
package com.valtelix.aib.imagepicker.helper;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.valtelix.aib.imagepicker.listener.OnImageLoaderListener;
import com.valtelix.aib.imagepicker.model.Folder;
import com.valtelix.aib.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the media store's images, newest first, on a background thread and reports them, grouped
 * by bucket into folders, to the listener on the main thread.
 */
public class ImageFileLoader {

    /**
     * Read below by index 0, 1 and 2, so the column order here must not change.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageFileLoader(Context context) {
        // Holds the application context, so the worker thread keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public void loadDeviceImages(OnImageLoaderListener listener) {
        new Thread(() -> {
            List<Image> images = new ArrayList<>();
            Map<String, Folder> folders = new LinkedHashMap<>();
            // The cursor is closed when the block ends. If query returns null, moveToNext throws,
            // and that is reported through onFailed.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor.moveToNext()) {
                    Image image = new Image(cursor.getString(0), cursor.getString(1));
                    images.add(image);
                    String bucket = cursor.getString(2);
                    // LinkedHashMap keeps the order of first insert, so with rows newest first the
                    // folders are ordered by their newest image. Images with a null bucket share
                    // one entry.
                    if (!folders.containsKey(bucket)) {
                        folders.put(bucket, new Folder(bucket));
                    }
                    folders.get(bucket).getImages().add(image);
                }
            } catch (Exception e) {
                // On failure only the error is reported, with no partial list.
                handler.post(() -> listener.onFailed(e));
                return;
            }
            // Called once the whole cursor has been read; the worker doesn't touch the lists after
            // this.
            handler.post(() -> listener.onImageLoaded(images, new ArrayList<>(folders.values())));
        }).start();
    }
}
