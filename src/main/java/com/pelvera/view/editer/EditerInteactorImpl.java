/*
 * Builds sticker models from folders under the app's assets. getDataAssets turns the entries of
 * one folder into models. getDataAssetsRoot treats each entry of path as a group folder and takes
 * only the first entry inside each as that group's model. An IOException is swallowed, and the
 * models collected up to that point are returned.
 */
package com.pelvera.view.editer;

import android.content.Context;

import com.pelvera.model.StickerModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditerInteactorImpl implements EditerInteractor {
  /**
   * Returns one model per entry directly under path, each flagged false. The first entry of that
   * list is then removed; an empty or unreadable folder gives an empty list.
   */
  @Override public List<StickerModel> getDataAssets(Context context, String path) {
    List<StickerModel> strings = new ArrayList<>();
    try {
      String[] list = context.getAssets().list(path);
      if (list.length > 0) {
        for (String file : list) {
          strings.add(new StickerModel(path + "/" + file, false));
        }
        // A folder with one entry therefore ends up empty.
        strings.remove(0);
      }
    } catch (IOException e) {
    }
    return strings;
  }

  /**
   * For path "s" with entries "a" and "b", where "a" lists "1.png" and "2.png" and "b" lists
   * nothing, the result is one model for "s/a/1.png" carrying group "s/a".
   */
  @Override public List<StickerModel> getDataAssetsRoot(Context context, String path) {
    List<String> stringsRoot = new ArrayList<>();
    List<StickerModel> strings = new ArrayList<>();
    try {
      String[] list = context.getAssets().list(path);
      if (list.length > 0) {
        for (String file : list) {
          stringsRoot.add(path + "/" + file);
        }
      }

      for (String objRoot : stringsRoot) {
        list = context.getAssets().list(objRoot);
        if (list.length > 0) {
          // Only the i == 0 pass does anything, so this takes list[0] from each non-empty group.
          for (int i = 0; i < list.length; i++) {
            if (i == 0) {
              String file = list[0];
              strings.add(new StickerModel(objRoot + "/" + file, false, objRoot));
            }
          }
        }
      }
    } catch (IOException e) {
    }
    return strings;
  }
}
