/*
 * Wires the editor view to an EditerInteactorImpl that it creates itself. setUplistStiker loads
 * the groups under a folder and hands them to the view. setUplistStikerMore returns one folder's
 * stickers directly and leaves the view untouched. Both read the assets on the calling thread.
 */
package com.pelvera.view.editer;

import android.content.Context;

import com.pelvera.model.StickerModel;

import java.util.List;

public class EditerPresenterImpl implements EditerPresenter {
  private EditerView editerView;
  private EditerInteractor editerInteractor;
  public EditerPresenterImpl(EditerView editerView) {
    this.editerView = editerView;
    this.editerInteractor = new EditerInteactorImpl();
  }

  @Override public void setUplistStiker(Context context,String sticker) {
    editerView.disPlayListSticker(editerInteractor.getDataAssetsRoot(context,sticker));
  }
  @Override public List<StickerModel> setUplistStikerMore(Context context,String sticker) {
    return editerInteractor.getDataAssets(context,sticker);
  }
}
