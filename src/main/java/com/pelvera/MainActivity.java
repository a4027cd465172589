package com.pelvera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.valtelix.aib.imagepicker.model.Config;
import com.valtelix.aib.imagepicker.model.Image;
import com.pelvera.view.editer.EditerActivity;
import com.pelvera.utils.LogUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends ReactActivity {


  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "Pelvera";
  }


  /**
   * Static, so it is shared across instances. The picker result replaces it, and its first image
   * is the one sent to cropping.
   */
  public static ArrayList<Image> images = new ArrayList<>();

  private void startCropActivity(@NonNull Uri uri) {
    // Every crop writes to the same cache file, so each crop overwrites the previous output.
    UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "CropImage.png")));

    uCrop = basisConfig(uCrop);
    uCrop = advancedConfig(uCrop);

    uCrop.start(this);
  }

  private UCrop basisConfig(@NonNull UCrop uCrop) {
    // The crop frame keeps the picked image's own aspect ratio.
    return uCrop.useSourceImageAspectRatio();
  }

  private UCrop advancedConfig(@NonNull UCrop uCrop) {
    UCrop.Options options = new UCrop.Options();
    // PNG output matches the CropImage.png name. Bitmap.compress ignores the quality value for
    // PNG.
    options.setCompressionFormat(Bitmap.CompressFormat.PNG);
    options.setCompressionQuality(90);
    options.setHideBottomControls(false);
    // With free-style off, the frame stays locked to the source ratio set in basisConfig.
    options.setFreeStyleCropEnabled(false);

    return uCrop.withOptions(options);

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtils.e("onActivityResult " + images.toString());

    try {
      if (requestCode == Config.RC_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
        // Get a list of picked images
        images = data.getParcelableArrayListExtra(Config.EXTRA_IMAGES);
        // Only the first picked image is cropped.
        Uri ImageUri = Uri.fromFile(new File(images.get(0).getPath()));

        LogUtils.e("onActivityResult " + images.toString());
        startCropActivity(ImageUri);
      }
      // UCrop returns here after startCropActivity. handleCropResult then opens EditerActivity
      // with the cropped file.
      if (requestCode == UCrop.REQUEST_CROP) {
        handleCropResult(data);
      }
    } catch (Exception e) {

    }

    // Passed on to super so ReactActivity can forward the result to React Native modules.
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Opens EditerActivity with the cropped image, or shows a short toast when UCrop gives no output
   * URI.
   */
  private void handleCropResult(@NonNull Intent result) {
    final Uri resultUri = UCrop.getOutput(result);
    if (resultUri != null) {

      EditerActivity.startWithUri(this, resultUri);

    } else {
      Toast.makeText(MainActivity.this, "Err", Toast.LENGTH_SHORT).show();
    }
  }


}
