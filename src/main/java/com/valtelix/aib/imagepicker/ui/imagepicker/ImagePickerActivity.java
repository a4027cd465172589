/*
 * Lets the user pick one image from the device's media store, or take one with the camera, and
 * returns it to the caller as an activity result. onCreate reads the Config from the launching
 * intent and then either starts ImageFileLoader, whose callbacks onImageLoaded or onFailed fill
 * the lists or report the error, or launches the camera intent, whose result comes back through
 * onActivityResult. The folder adapter and the image adapter take turns in one RecyclerView, and
 * which one is attached decides what back does. The picker ends through finishPickImages
 * (RESULT_OK with an EXTRA_IMAGES list) or onFinishImagePicker (RESULT_CANCELED).
 */
package com.valtelix.aib.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valtelix.aib.imagepicker.R;
import com.valtelix.aib.imagepicker.adapter.FolderPickerAdapter;
import com.valtelix.aib.imagepicker.adapter.ImagePickerAdapter;
import com.valtelix.aib.imagepicker.helper.CameraHelper;
import com.valtelix.aib.imagepicker.helper.ImageFileLoader;
import com.valtelix.aib.imagepicker.listener.OnBackAction;
import com.valtelix.aib.imagepicker.listener.OnFolderClickListener;
import com.valtelix.aib.imagepicker.listener.OnImageClickListener;
import com.valtelix.aib.imagepicker.listener.OnImageLoaderListener;
import com.valtelix.aib.imagepicker.model.Config;
import com.valtelix.aib.imagepicker.model.Folder;
import com.valtelix.aib.imagepicker.model.Image;
import com.valtelix.aib.imagepicker.ui.camera.CameraModule;
import com.valtelix.aib.imagepicker.ui.camera.CameraView;
import com.valtelix.aib.imagepicker.ui.camera.DefaultCameraModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker screen. Folder mode lists the media store's folders, then a folder's images; a tapped
 * image is returned (single mode). Camera-only mode returns the photo taken by the camera app.
 */
public class ImagePickerActivity extends AppCompatActivity implements ImagePickerView, CameraView,
        OnImageLoaderListener, OnFolderClickListener, OnImageClickListener, OnBackAction {

    /**
     * Request code for the camera intent; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int RC_CAPTURE = 2000;

    /**
     * The same instance builds the camera intent in onCreate and turns its result into images in
     * onActivityResult.
     */
    private final CameraModule cameraModule = new DefaultCameraModule();
    /**
     * Set once in onCreate from Config.EXTRA_CONFIG; almost every later method reads its mode
     * flags, so nothing here may run before onCreate.
     */
    private Config config;
    private TextView titleText;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;
    /**
     * Both adapters are created once and swapped in and out of recyclerView; onBackPressed
     * compares the attached adapter by reference with imageAdapter to tell which list is on
     * screen.
     */
    private FolderPickerAdapter folderAdapter;
    private ImagePickerAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity);
        titleText = findViewById(R.id.imagepicker_title);
        recyclerView = findViewById(R.id.imagepicker_recycler);
        progressBar = findViewById(R.id.imagepicker_progress);
        emptyText = findViewById(R.id.imagepicker_empty);
        folderAdapter = new FolderPickerAdapter(this);
        imageAdapter = new ImagePickerAdapter(this);

        config = getIntent().getParcelableExtra(Config.EXTRA_CONFIG);
        // Keeps the screen on for the life of this window when the config asks for it.
        if (config.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Three start paths: outside camera-only mode the device images load with the spinner
        // showing; in camera-only mode with a camera available the capture starts; with no camera
        // the picker cancels at once.
        if (!config.isCameraOnly()) {
            showLoading(true);
            // The loader reports back to this activity through onImageLoaded or onFailed, and both
            // hide the spinner again.
            new ImageFileLoader(this).loadDeviceImages(this);
        } else if (CameraHelper.checkCameraAvailability(this)) {
            startActivityForResult(cameraModule.getCameraIntent(this, config), RC_CAPTURE);
        } else {
            onFinishImagePicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CAPTURE) {
            if (resultCode == RESULT_OK) {
                // getImage hands the captured images to showCapturedImage, which returns them
                // straight to the caller with RESULT_OK.
                cameraModule.getImage(this, data, this::showCapturedImage);
            } else {
                // The camera is started only on the camera-only path, so a capture that does not
                // end in RESULT_OK cancels the whole picker.
                onFinishImagePicker();
            }
        }
    }

    @Override
    public void onImageLoaded(List<Image> images, List<Folder> folders) {
        showLoading(false);
        // With no images the list is hidden and the empty text shown, and the folder adapter is
        // left unfilled.
        if (images.isEmpty()) {
            showEmpty();
        } else {
            showFetchCompleted(images, folders);
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        // A failed load hides the spinner and shows a short toast; the activity stays open with an
        // empty list.
        showError(throwable);
    }

    @Override
    public void showLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFetchCompleted(List<Image> images, List<Folder> folders) {
        folderAdapter.setData(folders);
        // In folder mode the folder list comes first under the configured title; otherwise every
        // loaded image is shown at once under that same title.
        if (config.isFolderMode()) {
            onBackToFolder();
        } else {
            showImages(config.getFolderTitle(), images);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        showLoading(false);
        Toast.makeText(this, R.string.imagepicker_error_load, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCapturedImage(List<Image> images) {
        finishPickImages(images);
    }

    @Override
    public void finishPickImages(List<Image> images) {
        Intent data = new Intent();
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type,
        // while callers pass a singleton list or other List.
        data.putParcelableArrayListExtra(Config.EXTRA_IMAGES, new ArrayList<>(images));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onFolderClick(Folder folder) {
        // Shows the folder's own images under the folder's name; back then returns to the folder
        // list through onBackPressed.
        showImages(folder.getFolderName(), folder.getImages());
    }

    /**
     * Setting the adapter puts the image list in place of whatever list the RecyclerView showed
     * before.
     */
    private void showImages(String title, List<Image> images) {
        titleText.setText(title);
        imageAdapter.setData(images);
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    public boolean onImageClick(View view, int position, boolean isSelected) {
        // Single-pick mode: a tap ends the picker with just that image, and isSelected is not
        // used.
        finishPickImages(Collections.singletonList(imageAdapter.getItem(position)));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back from a folder's images returns to the folder list; back from the folder list, or
        // from the flat image list outside folder mode, cancels the picker.
        if (config.isFolderMode() && recyclerView.getAdapter() == imageAdapter) {
            onBackToFolder();
        } else {
            onFinishImagePicker();
        }
    }

    @Override
    public void onBackToFolder() {
        // Puts the configured title back, since showImages replaced it with the folder's name.
        titleText.setText(config.getFolderTitle());
        recyclerView.setAdapter(folderAdapter);
    }

    @Override
    public void onFinishImagePicker() {
        // RESULT_CANCELED with no data tells the caller that nothing was picked.
        setResult(RESULT_CANCELED);
        finish();
    }
}
