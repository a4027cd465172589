/*
 * Tests the share screen on a PNG registered in the media store. The share chooser must carry a
 * file URI to the PNG, setting the wallpaper must end in the success toast, and delete must remove
 * the file, return -669 and report the path to JS. A second screen on the same path, which has no
 * row left, shows a failure toast and stays open. The nested Wallpaper shadow stands in for
 * WallpaperManager.
 */
package com.pelvera.view.share;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;
import com.pelvera.R;
import com.pelvera.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.provider.MediaStore.Images.Media.DATA;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareActivityTest.Wallpaper.class)
public class ShareActivityTest {

    /** The device's wallpaper service: Robolectric's own shadow fails to load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Does nothing, so the wallpaper step succeeds without setting a real wallpaper.
         */
        @Implementation
        protected void setBitmap(Bitmap bitmap) {
        }
    }

    @Test
    public void showsSharesSetsWallpaperAndDeletes() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Ui.react();
        String png = Ui.png();
        Intent intent = new Intent().putExtra("DATA_O", png);
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ContentValues row = new ContentValues();
        row.put(DATA, png);
        // Delete looks the file up through this row, so it is inserted before delete is tapped.
        a.getContentResolver().insert(EXTERNAL_CONTENT_URI, row);
        Ui.await(() -> a.imgPIc.getDrawable() != null);

        Ui.click(a.findViewById(R.id.share));
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + png, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        Ui.click(a.findViewById(R.id.btn_set_wallpaper));
        // The success toast does not appear at once, so the test polls for it.
        Ui.await(() -> a.getString(R.string.dat_hinh_nen_thanh_cong).equals(ShadowToast.getTextOfLatestToast()));

        // The media store deletes the row's file with the row.
        Ui.click(a.findViewById(R.id.del));
        assertEquals(-669, shadowOf(a).getResultCode());
        assertFalse(new File(png).exists());
        assertEquals(png, Ui.sent("deleteFile"));

        // The earlier delete removed both row and file, so this screen has no row to delete.
        ShareActivity noRow = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        Ui.click(noRow.findViewById(R.id.del));
        assertEquals("Xóa Fail", ShadowToast.getTextOfLatestToast());
        assertFalse(noRow.isFinishing());
    }
}
