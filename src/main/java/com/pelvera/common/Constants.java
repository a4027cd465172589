/*
 * Shared keys and helpers: intent extra names, request codes, click-type codes, font paths, and
 * builders for filter names, drawable thumbnail ids, saved-photo paths and a sticker list. Path
 * and textModel are mutable statics, so every class in the process sees the same instances.
 */
package com.pelvera.common;

import android.content.Context;
import android.os.Environment;

import com.pelvera.R;
import com.pelvera.model.StickerModel;
import com.pelvera.model.TextModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static final String TYPE = "TYPE";
    /**
     * Some request codes share numbers with TypeClick (99 = STICKER_MORE, 60 = STICKER), so the
     * two sets are separate only by where they are used.
     */
    public static final int REQUEST_CODE_FONT = 99;
    public static final int REQUEST_CODE_FRAME = 60;
    public static final int REQUEST_CODE_STCKER = 69;
    public static final int REQUEST_CODE_SAVE = 22;
    public static final String DATA_O = "DATA_O";
    public static final String FRAME = "FRAME";
    public static final String OK_PERMISSIONS = "OK_PERMISSIONS";
    /**
     * Mutable static state shared across the process; any caller can change it.
     */
    public static List<String> Path = new ArrayList<>();
    public static TextModel textModel = new TextModel();
    public static Integer RequestCodeForImageOne = 1000;
    public static Integer  RequestCodeForImageTwo = 2000;

    public interface API {
        String URL = "http://203.0.113.10";
    }

    public interface TypeClick {
        int COLOR = 9;
        int FITTER = 11;
        int FONT = 111;
        int NOTE = 1;
        int STICKER = 60;
        int STICKER_MORE = 99;
    }

    /**
     * The order sets each font's index, so reordering changes which font an index selects.
     */
    public static final String[] FontList =
            {
                    "fonts/font_abc_2.ttf",
                    "fonts/font_abc_1.ttf",
                    "fonts/font_abc_3.otf",
                    "fonts/font_abc_4.otf",
                    "fonts/font_abc_5.ttf",
                    "fonts/font_abc_6.ttf",
                    "fonts/font_abc_7.ttf",
                    "fonts/font_abc_8.ttf"

            };

    public static ArrayList<String> getDataFitter() {
        ArrayList<String> list = new ArrayList<>();
        // Builds the names "filter/filter1" to "filter/filter37", 37 entries in all, without
        // checking that any file exists.
        for (int i = 1; i <= 37; i++) {
            list.add("filter/filter" + i);
        }
        return list;
    }

    public static List getListThumb(Context context, String filter) {
        List<Integer> integers = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // Looks each drawable up by name: for filter "thumb" it tries "thumb1" to "thumb8".
            // getIdentifier returns 0 for a name it cannot find, and that 0 is added to the list
            // as it is.
            int resID = context.getResources().getIdentifier(filter + i, "drawable", context.getPackageName());
            integers.add(resID);
        }
        return integers;
    }

    public static List getFilesFromDir(Context context) {
        ArrayList<String> f = new ArrayList<String>();
        File file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // A missing folder, or a path that is not a directory, gives an empty list.
        if (file.isDirectory()) {
            File[] listFile = file.listFiles();
            for (int i = 0; i < listFile.length; i++) {
                f.add(listFile[i].getAbsolutePath());
            }
        }
        return f;
    }
    public static List getListColor(Context context) {
        // Returns four StickerModel entries, each built from R.drawable.hot1 through the int
        // constructor, so only bg is set.
        ArrayList<StickerModel> f = new ArrayList< StickerModel>();
        f.add(new StickerModel(R.drawable.hot1));
        f.add(new StickerModel(R.drawable.hot1));
        f.add(new StickerModel(R.drawable.hot1));
        f.add(new StickerModel(R.drawable.hot1));

        return f ;
    }
}
