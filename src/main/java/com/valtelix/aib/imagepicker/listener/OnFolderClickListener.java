/*
 * Callback that receives the Folder that was clicked.
 */
package com.valtelix.aib.imagepicker.listener;

import com.valtelix.aib.imagepicker.model.Folder;

public interface OnFolderClickListener {

    void onFolderClick(Folder folder);

}
