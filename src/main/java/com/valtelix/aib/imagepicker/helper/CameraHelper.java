/*
 * Checks whether any installed app can handle an image-capture intent, and warns the user when
 * none can.
 */
package com.valtelix.aib.imagepicker.helper;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.valtelix.aib.imagepicker.R;

public class CameraHelper {

    /**
     * Resolves ACTION_IMAGE_CAPTURE against the package manager; when nothing resolves, it shows a
     * long toast using the application context and returns false.
     */
    public static boolean checkCameraAvailability(Context ctx) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        boolean available = intent.resolveActivity(ctx.getPackageManager()) != null;

        if (!available) {
            Context appContext = ctx.getApplicationContext();
            Toast.makeText(appContext, appContext.getString(R.string.imagepicker_error_no_camera), Toast.LENGTH_LONG).show();
        }

        return available;
    }
}
