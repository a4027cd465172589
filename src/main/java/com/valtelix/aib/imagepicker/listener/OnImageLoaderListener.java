/*
 * Receives the result of an image load: the images and their folders on success, or the Throwable
 * on failure.
 */
package com.valtelix.aib.imagepicker.listener;

import com.valtelix.aib.imagepicker.model.Folder;
import com.valtelix.aib.imagepicker.model.Image;

import java.util.List;

public interface OnImageLoaderListener {

    void onImageLoaded(List<Image> images, List<Folder> folders);

    void onFailed(Throwable throwable);

}
