/*
 * Loads sticker models from asset folders, implemented by EditerInteactorImpl and called by the
 * presenter.
 */
package com.pelvera.view.editer;

import android.content.Context;

import com.pelvera.model.StickerModel;

import java.util.List;

public interface EditerInteractor {
  List<StickerModel> getDataAssets(Context context, String dir);

  List<StickerModel> getDataAssetsRoot(Context context, String dir);
}
