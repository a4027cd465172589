/*
 * Callback through which the presenter hands a loaded sticker list to the screen.
 */
package com.pelvera.view.editer;

import com.pelvera.model.StickerModel;

import java.util.List;

public interface EditerView {
  void disPlayListSticker(List<StickerModel> st);
}
