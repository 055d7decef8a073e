package app.core.editor.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * The glitch look of the editor's effects: the red and blue channels are pulled apart sideways by shift (a share of
 * the width), and when bands is above zero every other one of that many row bands slides sideways by slide.
 */
class GlitchRender extends FilterRender {
    private final float shift;
    private final int bands;
    private final float slide;

    GlitchRender(float shift, int bands, float slide) {
        this.shift = shift;
        this.bands = bands;
        this.slide = slide;
    }

    @Override
    public Bitmap render(Bitmap input) {
        int w = input.getWidth(), h = input.getHeight();
        int[] src = new int[w * h];
        input.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        int dx = Math.max(1, Math.round(w * shift));
        int bandHeight = bands > 0 ? Math.max(1, h / bands) : h;
        for (int y = 0; y < h; y++) {
            int offset = bands > 0 && (y / bandHeight) % 2 == 1 ? Math.round(w * slide) : 0;
            for (int x = 0; x < w; x++) {
                int sx = clamp(x + offset, w);
                int row = y * w;
                int p = src[row + sx];
                out[row + x] = Color.argb(Color.alpha(p), Color.red(src[row + clamp(sx + dx, w)]), Color.green(p),
                        Color.blue(src[row + clamp(sx - dx, w)]));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    static int clamp(int x, int w) {
        return x < 0 ? 0 : x >= w ? w - 1 : x;
    }
}
