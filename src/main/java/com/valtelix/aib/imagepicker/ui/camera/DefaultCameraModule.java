package com.valtelix.aib.imagepicker.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valtelix.aib.imagepicker.model.Config;
import com.valtelix.aib.imagepicker.model.Image;

import java.io.File;
import java.util.Collections;

/**
 * Asks the camera app to write its picture to a new file in the public Pictures folder, and
 * reports that file as the captured image.
 */
public class DefaultCameraModule implements CameraModule {

    private File imageFile;

    @Override
    public Intent getCameraIntent(Context context, Config config) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        imageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A file URI is allowed: the app targets API 22 (Android 11+ passes the camera the media
        // store's content URI for this file instead).
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        return intent;
    }

    @Override
    public void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener) {
        // The camera app answers with no data when it wrote to EXTRA_OUTPUT, so the file is the image.
        imageReadyListener.onImageReady(Collections.singletonList(
                new Image(imageFile.getName(), imageFile.getAbsolutePath())));
    }
}
