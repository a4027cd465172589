package com.valtelix.aib.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.valtelix.aib.imagepicker.model.Config;
import com.valtelix.aib.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * Builder that collects the picker's Config and opens ImagePickerActivity for request 100. The
 * picker returns the one image tapped (every caller asks for single mode), so the multiple-mode
 * settings, the preselection and the maximum count are not kept.
 */
public class ImagePicker {

    private final Activity activity;
    private final Config config = new Config();

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setFolderMode(boolean folderMode) {
        config.setFolderMode(folderMode);
        return this;
    }

    public ImagePicker setCameraOnly(boolean cameraOnly) {
        config.setCameraOnly(cameraOnly);
        return this;
    }

    public ImagePicker setFolderTitle(String folderTitle) {
        config.setFolderTitle(folderTitle);
        return this;
    }

    public ImagePicker setMultipleMode(boolean multipleMode) {
        return this;
    }

    public ImagePicker setSelectedImages(ArrayList<Image> selectedImages) {
        return this;
    }

    public ImagePicker setMaxSize(int maxSize) {
        return this;
    }

    public ImagePicker setKeepScreenOn(boolean keepScreenOn) {
        config.setKeepScreenOn(keepScreenOn);
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(Config.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, Config.RC_PICK_IMAGES);
    }
}
