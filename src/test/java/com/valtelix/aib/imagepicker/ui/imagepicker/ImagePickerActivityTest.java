/*
 * Robolectric tests that drive the image picker from its callers through uCrop. Each test builds a
 * caller activity and has it start ImagePickerActivity for result. openPicker reads that request
 * back and builds the picker from it. The test then taps the picker's lists or feeds it a camera
 * capture. crop returns the picker's result to the caller, checks the uCrop request the caller
 * starts, runs UCropActivity and returns its result. The media store is the SQLite MediaProvider
 * stub registered before each test. openPicker keeps the request in a field that crop reads, so
 * crop must follow openPicker for the same caller.
 */
package com.valtelix.aib.imagepicker.ui.imagepicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.pelvera.MainActivity;
import com.pelvera.Ui;
import com.pelvera.view.editer.EditerActivity;
import com.valtelix.aib.imagepicker.R;
import com.valtelix.aib.imagepicker.model.Image;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers the stub media store under the MediaStore authority, so the picker's queries
        // and addPhoto's insert reach the same SQLite table.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private static void writePng(OutputStream out) throws IOException {
        // A blank 40x20 ARGB bitmap written as PNG; PNG is lossless, so the quality argument of
        // 100 has no effect.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed here so the file is complete before anything reads it.
        out.close();
    }

    // A photo in the media store's "Camera" folder.
    private String addPhoto() throws IOException {
        // The stub's insert takes the bucket name from the parent directory, so this row's folder
        // is "Camera", the title the last test checks.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png");
        file.getParentFile().mkdirs();
        writePng(new FileOutputStream(file));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        // Only DATA is given; the stub fills in the display name, bucket and date.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /**
     * Taps the first row twice: the first tap opens the only folder and the second picks its only
     * photo. Before each tap the list must reach exactly one child (the condition given to
     * Ui.await), so this only fits a store holding one photo.
     */
    private static void tapFolderThenPhoto(ImagePickerActivity picker) throws Exception {
        RecyclerView list = picker.findViewById(R.id.imagepicker_recycler);
        for (int i = 0; i < 2; i++) {
            Ui.await(() -> list.getChildCount() == 1);
            list.getChildAt(0).performClick();
        }
    }

    /**
     * Set by openPicker and read by crop, which uses its intent to route the picker's result back
     * to the caller.
     */
    private IntentForResult request;

    private ImagePickerActivity openPicker(Activity caller) {
        request = shadowOf(caller).getNextStartedActivityForResult();
        // The caller must have started the picker for result with request code 100; the picker is
        // then built from that same intent.
        assertEquals(100, request.requestCode);
        return Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
    }

    // Hands the pick to the caller, runs uCrop, hands the crop back; returns the picked path.
    private String crop(Activity caller, ImagePickerActivity picker) throws Exception {
        // The picker must already have finished, with a result holding exactly one Image under
        // "ImagePickerImages".
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        ArrayList<Image> images = picked.getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(1, images.size());
        // Delivers the picker's result to the caller as if the picker had returned, after which
        // the caller must start uCrop.
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, picked);

        IntentForResult crop = shadowOf(caller).getNextStartedActivityForResult();
        Bundle extras = crop.intent.getExtras();
        // The uCrop request must read the picked file and write CropImage.png in the caller's
        // cache directory, in PNG format.
        assertEquals(Uri.fromFile(new File(images.get(0).getPath())), extras.get(UCrop.EXTRA_INPUT_URI));
        assertEquals(cropped(caller), extras.get(UCrop.EXTRA_OUTPUT_URI));
        assertEquals("PNG", extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME));
        assertEquals(0, extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), 0); // 0: the source's ratio
        UCropActivity uCrop = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        UCropView view = uCrop.findViewById(R.id.ucrop);
        // The crop menu is clicked only once the crop view has loaded a bitmap.
        Ui.await(() -> view.getCropImageView().getViewBitmap() != null);
        shadowOf(uCrop).clickMenuItem(R.id.menu_crop);
        Ui.await(uCrop::isFinishing);
        // uCrop's own result code and intent go back to the caller, whose reaction each test then
        // checks.
        shadowOf(caller).receiveResult(crop.intent, shadowOf(uCrop).getResultCode(), shadowOf(uCrop).getResultIntent());
        return images.get(0).getPath();
    }

    /**
     * Expected uCrop output: the file URI of CropImage.png in the given activity's cache
     * directory, compared against in every test.
     */
    private static Uri cropped(Activity activity) {
        return Uri.fromFile(new File(activity.getCacheDir(), "CropImage.png"));
    }

    private static void assertCropShown(Activity editer) throws Exception {
        UCropView view = editer.findViewById(R.id.ucrop);
        // Passes once the crop view has been given the cropped file as its input path.
        Ui.await(() -> cropped(editer).getPath().equals(view.getCropImageView().getImageInputPath()));
        assertTrue(view.isShown());
    }

    @Test
    public void galaryPhotoIsCroppedIntoEditer() throws Exception {
        String photo = addPhoto();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This call must make main start the picker for result, which openPicker then checks.
        Ui.module().galary();
        ImagePickerActivity picker = openPicker(main);
        tapFolderThenPhoto(picker);
        assertEquals(photo, crop(main, picker));
        // After the crop result, main must start EditerActivity with the cropped file as its data;
        // that activity is then built and must show the file.
        Intent editer = shadowOf(main).getNextStartedActivity();
        assertEquals(EditerActivity.class.getName(), editer.getComponent().getClassName());
        assertEquals(cropped(main), editer.getData());
        assertCropShown(Robolectric.buildActivity(EditerActivity.class, editer).setup().get());
    }

    @Test
    public void cameraPhotoIsCroppedOrNoCameraToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.module().camera();
        // No activity resolves ACTION_IMAGE_CAPTURE yet, so the picker must finish at once and
        // show the no-camera toast.
        assertTrue(openPicker(main).isFinishing());
        assertEquals(app.getString(R.string.imagepicker_error_no_camera), ShadowToast.getTextOfLatestToast());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "cam";
        camera.activityInfo.name = "cam.Capture";
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so the second attempt starts a
        // capture.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Ui.module().camera();
        ImagePickerActivity picker = openPicker(main);
        // The host's camera app writes its picture to EXTRA_OUTPUT.
        IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        // A PNG is written through the content resolver to the URI the picker passed as
        // EXTRA_OUTPUT.
        writePng(app.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // The result intent is null, so the picker can only find the photo through its own
        // EXTRA_OUTPUT.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(main, picker);
        assertEquals(cropped(main), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void editerChoiceShowsCroppedPhoto() throws Exception {
        addPhoto();
        EditerActivity editer = Robolectric.buildActivity(EditerActivity.class).setup().get();
        // A click on this view must start the picker from the editer itself; after the crop, the
        // same editer shows the result.
        editer.findViewById(R.id.lnChoieTatoo).performClick();
        ImagePickerActivity picker = openPicker(editer);
        tapFolderThenPhoto(picker);
        crop(editer, picker);
        assertCropShown(editer);
    }

    @Test
    public void emptyStoreSaysSoAndBackGoesToFoldersThenCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.module().galary();
        ImagePickerActivity empty = openPicker(main);
        // With no rows in the store, the picker shows its empty view.
        Ui.await(() -> empty.findViewById(R.id.imagepicker_empty).isShown());

        addPhoto();
        Ui.module().galary();
        ImagePickerActivity picker = openPicker(main);
        RecyclerView list = picker.findViewById(R.id.imagepicker_recycler);
        Ui.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        TextView title = picker.findViewById(R.id.imagepicker_title);
        // Opening a folder titles the screen with its bucket name. The first back returns to the
        // folder list, titled "Album", and only the second back finishes the picker.
        assertEquals("Camera", title.getText().toString());
        picker.onBackPressed();
        assertEquals("Album", title.getText().toString());
        assertFalse(picker.isFinishing());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }
}
