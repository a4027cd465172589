/*
 * Tests the editor screen. The first test starts it through the bridge module from MainActivity,
 * waits for the tattoo image, opens the catalogue and leaves with result -99. The second adds a
 * sticker, saves, and checks the PNG in the app folder, its media store row, the share screen
 * start and the save event sent to JS. The third checks that the sticker folder "data" gives an
 * empty list.
 */
package com.pelvera.view.editer;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;
import com.pelvera.MainActivity;
import com.pelvera.R;
import com.pelvera.Ui;
import com.pelvera.view.more.MoreActivity;
import com.pelvera.view.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;

import static android.provider.MediaStore.Images.Media.DATA;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditerActivityTest {

    @Test
    public void tattooShownThenMoreAndBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String png = Ui.png();
        Ui.module().startEdit(png);
        // startEdit starts the editor with request code 99 and tryTattoo with 999; each started
        // call consumes one start, so the first is checked and dropped before the second builds
        // the activity.
        Ui.started(main, EditerActivity.class, 99);
        Ui.module().tryTattoo(png);
        EditerActivity a = Robolectric.buildActivity(EditerActivity.class, Ui.started(main, EditerActivity.class, 999)).setup().get();
        // The tattoo image loads off the main thread, so the test polls until imgOppa has a
        // drawable.
        Ui.await(() -> a.imgOppa.getDrawable() != null);

        Ui.click(a.imgOppa);
        Ui.started(a, MoreActivity.class, 20);
        Ui.click(a.findViewById(R.id.imgBack));
        assertEquals(-99, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveStoresFMainAsPngAndOpensShare() throws Exception {
        // The media store provider is registered first because the test later queries it for the
        // saved file's row.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Ui.react();
        EditerActivity a = Robolectric.buildActivity(EditerActivity.class).setup().get();
        a.addStickerImage(Ui.png());
        Ui.await(() -> a.StickerImageList.size() == 1);

        Ui.click(a.findViewById(R.id.tvSave));
        // Saving hides the sticker's controls.
        assertFalse(a.StickerImageList.get(0).isVisble());
        String path = Ui.started(a, ShareActivity.class, 22).getStringExtra("DATA_O");
        assertEquals(Environment.getExternalStorageDirectory() + "/Pelvera", new File(path).getParent());
        // The saved PNG is as wide as FMain, the view that is saved.
        assertEquals(a.FMain.getWidth(), BitmapFactory.decodeStream(new FileInputStream(path)).getWidth());
        // Exactly one media store row points at the saved path.
        assertEquals(1, a.getContentResolver().query(EXTERNAL_CONTENT_URI, null, DATA + " = ?", new String[]{path}, null).getCount());
        assertEquals(path, Ui.sent("save"));
    }

    @Test
    public void moreStickersOfAnEmptyFolderAreNone() {
        EditerActivity a = Robolectric.buildActivity(EditerActivity.class).setup().get();
        // The sticker folder named "data" holds no entries here, so the list is empty.
        assertTrue(new EditerPresenterImpl(a).setUplistStikerMore(a, "data").isEmpty());
    }
}
