/*
 * Marker interface with no methods; CameraView and ImagePickerView extend it.
 */
package com.valtelix.aib.imagepicker.ui.common;

public interface MvpView {

    //empty
}
