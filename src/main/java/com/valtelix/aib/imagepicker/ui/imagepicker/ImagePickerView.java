/*
 * MVP view contract for the image picker: toggling a loading state, showing fetched images with
 * their folders, showing an error, an empty state or captured images, and finishing with the
 * picked images.
 */
package com.valtelix.aib.imagepicker.ui.imagepicker;

import com.valtelix.aib.imagepicker.model.Folder;
import com.valtelix.aib.imagepicker.model.Image;
import com.valtelix.aib.imagepicker.ui.common.MvpView;

import java.util.List;

public interface ImagePickerView extends MvpView {

    void showLoading(boolean isLoading);

    void showFetchCompleted(List<Image> images, List<Folder> folders);

    void showError(Throwable throwable);

    void showEmpty();

    void showCapturedImage(List<Image> images);

    void finishPickImages(List<Image> images);

}
