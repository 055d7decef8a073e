package app.core.editor.effects;

import android.graphics.Color;

/**
 * The glitch look of the editor's effects: the red and blue channels are pulled apart sideways by shift (a share of
 * the width), and when bands is above zero every other one of that many row bands slides sideways by slide.
 */
class GlitchRender extends PixelRender {
    private final float shift;
    private final int bands;
    private final float slide;

    GlitchRender(float shift, int bands, float slide) {
        this.shift = shift;
        this.bands = bands;
        this.slide = slide;
    }

    @Override
    int pixel(int[] src, int w, int h, int x, int y) {
        int dx = Math.max(1, Math.round(w * shift));
        int bandHeight = bands > 0 ? Math.max(1, h / bands) : h;
        int offset = bands > 0 && (y / bandHeight) % 2 == 1 ? Math.round(w * slide) : 0;
        int row = y * w;
        int sx = clamp(x + offset, w);
        int p = src[row + sx];
        return Color.argb(Color.alpha(p), Color.red(src[row + clamp(sx + dx, w)]), Color.green(p),
                Color.blue(src[row + clamp(sx - dx, w)]));
    }
}
