package com.pelvera.utils.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

public class StickerImageView extends StickerView {

    public ImageView iv_main;
    private Bitmap bitmap;

    public StickerImageView(Context context) {
        super(context);
    }

    @Override
    protected View getMainView() {
        iv_main = new ImageView(getContext());
        return iv_main;
    }

    /**
     * Shows the bitmap and keeps a software copy of it as the original every filter starts from
     * (Glide may hand over a HARDWARE bitmap, whose pixels can't be read or drawn in software).
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        iv_main.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /**
     * Shows bitmap with the contrast value, 0..100; 100 leaves it as it is.
     */
    public void setContrast(Bitmap bitmap, int value) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(contrastFilter(value));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        iv_main.setImageBitmap(result);
    }

    /**
     * Shows bitmap sharpened by value, 0..100; 0 leaves it as it is. Each colour moves away from
     * the mean of its four neighbours (edge pixels repeat), by up to four times the difference.
     */
    public void setSharpen(Bitmap bitmap, int value) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height], out = new int[pixels.length];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                int[] around = {pixels[y * width + Math.max(x - 1, 0)], pixels[y * width + Math.min(x + 1, width - 1)],
                        pixels[Math.max(y - 1, 0) * width + x], pixels[Math.min(y + 1, height - 1) * width + x]};
                int argb = c & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int v = c >> shift & 0xFF, sum = 0;
                    for (int n : around) sum += n >> shift & 0xFF;
                    argb |= Math.min(255, Math.max(0, v + (4 * v - sum) * value / 100)) << shift;
                }
                out[y * width + x] = argb;
            }
        }
        iv_main.setImageBitmap(Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Shows bitmap scaled down by scale and box-blurred with radius, first across, then down.
     * The image view scales the small result back up. Computed in Java in place of RenderScript.
     */
    public void setBlurre(Context context, Bitmap bitmap, int radius, float scale) {
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(bitmap, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blur(blur(pixels, width, height, radius, 1, 0), width, height, radius, 0, 1);
        iv_main.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Averages each pixel with its neighbours up to radius away along (dx, dy), colours weighted
     * by alpha so transparent pixels don't darken the edges.
     */
    private static int[] blur(int[] pixels, int width, int height, int radius, int dx, int dy) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                long a = 0, r = 0, g = 0, b = 0;
                int n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int px = x + k * dx, py = y + k * dy;
                    if (px >= 0 && py >= 0 && px < width && py < height) {
                        int c = pixels[py * width + px];
                        int alpha = c >>> 24;
                        a += alpha;
                        r += (c >> 16 & 0xFF) * alpha;
                        g += (c >> 8 & 0xFF) * alpha;
                        b += (c & 0xFF) * alpha;
                        n++;
                    }
                }
                out[y * width + x] = a == 0 ? 0
                        : (int) (a / n) << 24 | (int) (r / a) << 16 | (int) (g / a) << 8 | (int) (b / a);
            }
        }
        return out;
    }
}
