/*
 * MVP view for the camera flow; its one method receives the images to finish with.
 */
package com.valtelix.aib.imagepicker.ui.camera;

import com.valtelix.aib.imagepicker.model.Image;
import com.valtelix.aib.imagepicker.ui.common.MvpView;

import java.util.List;

public interface CameraView extends MvpView {

    void finishPickImages(List<Image> images);

}
