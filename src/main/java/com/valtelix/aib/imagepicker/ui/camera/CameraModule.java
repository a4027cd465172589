/*
 * Camera abstraction: getCameraIntent builds a capture Intent from a Config, and getImage turns an
 * Intent into images handed to an OnImageReadyListener.
 */
package com.valtelix.aib.imagepicker.ui.camera;

import android.content.Context;
import android.content.Intent;

import com.valtelix.aib.imagepicker.model.Config;

public interface CameraModule {

    void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener);

    Intent getCameraIntent(Context context, Config config);

}
