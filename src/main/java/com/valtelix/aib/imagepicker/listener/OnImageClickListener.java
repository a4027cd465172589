/*
 * Click callback given the view, its position and whether it is selected; it returns a boolean.
 */
package com.valtelix.aib.imagepicker.listener;

import android.view.View;

public interface OnImageClickListener {

    boolean onImageClick(View view, int position, boolean isSelected);

}
