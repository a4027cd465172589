/*
 * Shares an image by URI or file path through a chooser. Saves what a view currently shows as a
 * PNG file that the gallery can list. savePic draws the view into an off-screen bitmap, writes the
 * bitmap to a newly named file, and then adds that file to the media store.
 */
package com.pelvera.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.pelvera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImgUtil {

    /**
     * The string is parsed as given, and no read-permission flag is put on the intent.
     */
    public static void shareImage(String uri, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareImageByFile(String path, Activity activity) {
        shareImage(Uri.fromFile(new File(path)).toString(), activity);
    }

    /**
     * Draws the view into a new PNG in the app-named folder of external storage and lists it in
     * the media store with its path in DATA.
     */
    public static File savePic(View view, Activity activity) {
        // The view must already be laid out: a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // If the folder can't be made, createTempFile below throws an IOException, which comes out
        // as a RuntimeException.
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        dir.mkdirs();
        try {
            // createTempFile puts a random part between "IMG_" and ".png", so each save makes a
            // new file and none is overwritten.
            File file = File.createTempFile("IMG_", ".png", dir);
            // The stream is closed before the media store entry is made, so the file is complete
            // by then. PNG is lossless, so the quality value 100 has no effect.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
