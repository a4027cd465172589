package com.pelvera.utils.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A text sticker. The filters act on the text's paint; their bitmap argument is not used.
 */
public class StickerTextView extends StickerView {

    public TextView tv_main;

    public StickerTextView(Context context) {
        super(context);
    }

    @Override
    protected View getMainView() {
        tv_main = new TextView(getContext());
        tv_main.setGravity(Gravity.CENTER);
        return tv_main;
    }

    public void setText(String text) {
        tv_main.setText(text);
    }

    /**
     * @param path a font file under assets, e.g. "fonts/font_abc_1.ttf"
     */
    public void setTextFamily(String path) {
        tv_main.setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
    }

    public void setTextColor(int color) {
        tv_main.setTextColor(color);
    }

    public void setTextSize(float size) {
        tv_main.setTextSize(size);
    }

    public void setContrast(Bitmap bitmap, int value) {
        tv_main.getPaint().setColorFilter(contrastFilter(value));
        tv_main.invalidate();
    }

    public void setBlurre(Context context, Bitmap bitmap, int radius, float scale) {
        // Hardware drawing ignores mask filters before Android 9.
        tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv_main.getPaint().setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        tv_main.invalidate();
    }
}
