/*
 * Presenter for the editor: one method pushes sticker groups to the view, the other returns them.
 */
package com.pelvera.view.editer;

import android.content.Context;

import com.pelvera.model.StickerModel;

import java.util.List;

public interface EditerPresenter {
  void setUplistStiker(Context context, String path);

  List<StickerModel> setUplistStikerMore(Context context, String path);
}
