/*
 * Callbacks for going back to the folder view or closing the image picker.
 */
package com.valtelix.aib.imagepicker.listener;

public interface OnBackAction {

    void onBackToFolder();

    void onFinishImagePicker();

}
