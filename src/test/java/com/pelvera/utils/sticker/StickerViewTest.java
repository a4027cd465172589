/*
 * Drives the editor's stickers with real touch events on an EditerActivity started for each test.
 * addImage writes a 20x20 striped PNG and hands it to the activity as the catalogue screen's
 * result, then waits for a new child in the sticker layout. tool opens an edit tool and checks the
 * seek bar's range, its starting progress and the tool icon, while shown reads the bitmap the
 * sticker currently displays. The tests cover filtering with the tools, tap to select, drag,
 * delete with a touch at (2, 2), and a text sticker's font and resize.
 */
package com.pelvera.utils.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelvera.R;
import com.pelvera.Ui;
import com.pelvera.view.editer.EditerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private final EditerActivity activity = Robolectric.buildActivity(EditerActivity.class).setup().get();
    /**
     * The layout that image stickers are added to; its child count tracks how many there are.
     */
    private final ViewGroup stickers = activity.findViewById(R.id.StickerLayout);

    @Test
    public void toolsFilterTheSelectedSticker() throws Exception {
        StickerImageView sticker = addImage();
        // The first tap hides the controls a new sticker shows and the second selects it, as the
        // next test spells out.
        tap(sticker);
        tap(sticker);
        Bitmap original = sticker.getImageBitmap();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        int photoHeight = activity.findViewById(R.id.FMain).getHeight();
        // Contrast opens with range 100 at progress 100; the tool bar hides while the edit bar
        // shows, and the photo area keeps its height.
        tool(R.id.Contrast, 100, 100, R.mipmap.ic_contrast);
        assertEquals(View.GONE, activity.findViewById(R.id.lnTool).getVisibility());
        assertEquals(photoHeight, activity.findViewById(R.id.FMain).getHeight());
        // At the starting progress the shown pixel still matches the original, so opening a tool
        // alone changes nothing.
        assertEquals(original.getPixel(0, 0), shown(sticker).getPixel(0, 0));
        bar.setProgress(50);
        // Pixel (0, 0) lies in a red stripe, so this checks what contrast 50 does to pure red.
        assertEquals(Color.rgb(192, 64, 64), shown(sticker).getPixel(0, 0));
        tool(R.id.Blur, 25, 25, R.mipmap.ic_blur);
        bar.setProgress(5);
        // Blur at 5 shows a bitmap only 8 pixels wide, against the 20-pixel source, and the red
        // corner no longer stays pure red.
        assertEquals(8, shown(sticker).getWidth());
        assertNotEquals(Color.RED, shown(sticker).getPixel(0, 0));
        tool(R.id.Exposure, 100, 100, R.mipmap.ic_explosure);
        bar.setProgress(30);
        // Exposure works on the view's alpha instead of the pixels: progress 30 out of 100 gives
        // 0.3.
        assertEquals(0.3f, sticker.iv_main.getAlpha(), 0.001);
        tool(R.id.Sharpen, 100, 100, R.mipmap.ic_sharpen);
        bar.setProgress(50);
        // Sharpening leaves a flat area as it is, where contrast would dim it.
        assertEquals(Color.RED, shown(sticker).getPixel(0, 0));
        // Contrast reopens at 50, the value set earlier, not at its first value of 100.
        tool(R.id.Contrast, 100, 50, R.mipmap.ic_contrast);
        // ok closes the edit bar and brings the tool bar back.
        activity.findViewById(R.id.ok).performClick();
        Ui.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.lnEdit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnTool).getVisibility());
    }

    @Test
    public void tapSelectsDragMovesDeleteRemoves() throws Exception {
        StickerImageView a = addImage();
        StickerImageView b = addImage();
        // A new sticker shows its controls, so the first tap hides them and the second selects it.
        tap(a);
        assertFalse(a.isVisble());
        tap(a);
        assertTrue(a.isVisble());
        assertFalse(b.isVisble());
        // Selecting a sticker brings it to the front: a moves from index 0 to index 1, the top of
        // the two children.
        assertSame(a, stickers.getChildAt(1));
        tap(a);
        assertFalse(a.isVisble());
        float x = a.getX();
        // A drag from (75, 75) to (115, 75) moves the sticker's x by the 40-pixel distance.
        touch(a, 75, 75, 115, 75);
        assertEquals(x + 40, a.getX(), 0.01);
        tap(b);
        // With b selected, a touch at (2, 2) removes it and leaves only a.
        touch(b, 2, 2, 2, 2);
        assertEquals(1, stickers.getChildCount());
        assertSame(a, stickers.getChildAt(0));
    }

    @Test
    public void textStickerTakesFontAndScales() {
        // Result code 99 with a JSON of text, colour resource id and font path is the same shape
        // TextActivity returns.
        shadowOf(activity).callOnActivityResult(1, 99, new Intent().putExtra("DATA_O",
                "{\"Text\":\"Hi\",\"Color\":" + R.color.colorAccent + ",\"Font\":\"fonts/font_abc_1.ttf\"}"));
        Ui.idle();
        StickerTextView text = (StickerTextView) ((ViewGroup) activity.findViewById(R.id.TextLayout)).getChildAt(0);
        assertEquals("Hi", text.tv_main.getText().toString());
        // The font named in the JSON is loaded, so the typeface differs from the default.
        assertNotEquals(Typeface.DEFAULT, text.tv_main.getTypeface());
        // The JSON carries a colour resource id, which must end up as the resolved colour.
        assertEquals(activity.getColor(R.color.colorAccent), text.tv_main.getCurrentTextColor());
        tap(text);
        // A 100-pixel diagonal drag from (148, 148) resizes the text sticker to width 250 with
        // text size 25.
        touch(text, 148, 148, 248, 248);
        assertEquals(250, text.getLayoutParams().width);
        assertEquals(25f, text.tv_main.getTextSize(), 0.01);
    }

    private StickerImageView addImage() throws Exception {
        int[] colors = new int[400];
        // Each 20-pixel row is ten red then ten blue pixels, so pixel (0, 0) is red.
        for (int i = 0; i < 400; i++) colors[i] = i % 20 < 10 ? Color.RED : Color.BLUE;
        File file = new File(activity.getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(colors, 20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int count = stickers.getChildCount();
        // Request code 20 and result code 69 match how the editor starts MoreActivity and what
        // MoreActivity returns.
        shadowOf(activity).callOnActivityResult(20, 69, new Intent().putExtra("DATA_O",
                "{\"item\":{\"thumb\":\"" + file.getPath() + "\"}}"));
        // The sticker image loads off the main thread, so the test polls until a child is added.
        Ui.await(() -> stickers.getChildCount() > count);
        // The new sticker is appended after the existing ones, at index count.
        return (StickerImageView) stickers.getChildAt(count);
    }

    private void tool(int id, int max, int progress, int icon) {
        activity.findViewById(id).performClick();
        Ui.idle();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnEdit).getVisibility());
        assertEquals(max, bar.getMax());
        assertEquals(progress, bar.getProgress());
        // Drawables from the same resource share one ConstantState, so comparing those checks the
        // icon without comparing pixels.
        assertSame(activity.getDrawable(icon).getConstantState(),
                ((ImageView) activity.findViewById(R.id.imgChoice)).getDrawable().getConstantState());
    }

    private static Bitmap shown(StickerImageView sticker) {
        return ((BitmapDrawable) sticker.iv_main.getDrawable()).getBitmap();
    }

    private static void tap(View view) {
        // Down, move and up at one point make a tap with no movement.
        touch(view, 75, 75, 75, 75);
    }

    private static void touch(View view, float x, float y, float x2, float y2) {
        // All three events share one event time, and the move and up use the end point, so the
        // view sees a single straight drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, y2, 0));
        Ui.idle();
    }
}
