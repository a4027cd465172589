/*
 * Callback that receives the list of images once they are ready.
 */
package com.valtelix.aib.imagepicker.ui.camera;

import com.valtelix.aib.imagepicker.model.Image;

import java.util.List;

public interface OnImageReadyListener {

  void onImageReady(List<Image> image);
}
