/*
 * Callback passed the updated list of selected images.
 */
package com.valtelix.aib.imagepicker.listener;

import com.valtelix.aib.imagepicker.model.Image;

import java.util.List;

public interface OnImageSelectionListener {

    void onSelectionUpdate(List<Image> images);

}
