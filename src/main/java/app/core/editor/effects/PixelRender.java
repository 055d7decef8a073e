/*
 * Copies every pixel of the bitmap into an array and calls pixel for each output position in row
 * order. It then builds a new ARGB_8888 bitmap from the results and leaves the input unchanged.
 */
package app.core.editor.effects;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.core.FilterRender;

/** An effect step that works out each output pixel from the input pixels. */
abstract class PixelRender extends FilterRender {

    @Override
    public Bitmap render(Bitmap input) {
        int w = input.getWidth(), h = input.getHeight();
        int[] src = new int[w * h];
        input.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = pixel(src, w, h, x, y);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    abstract int pixel(int[] src, int w, int h, int x, int y);

    /**
     * clamp(-3, 10) gives 0 and clamp(12, 10) gives 9, so reads of neighbouring pixels stay inside
     * the row.
     */
    static int clamp(int x, int w) {
        return x < 0 ? 0 : x >= w ? w - 1 : x;
    }
}
