package app.core.editor.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * The VHS look of the editor's effects: red bleeds sideways by bleed (a share of the width), every lineGap-th row is
 * a dark scan line, and colours fade toward grey by fade (0 to 1).
 */
class VhsRender extends FilterRender {
    private final float bleed;
    private final int lineGap;
    private final float fade;

    VhsRender(float bleed, int lineGap, float fade) {
        this.bleed = bleed;
        this.lineGap = lineGap;
        this.fade = fade;
    }

    @Override
    public Bitmap render(Bitmap input) {
        int w = input.getWidth(), h = input.getHeight();
        int[] src = new int[w * h];
        input.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        int dx = Math.max(1, Math.round(w * bleed));
        for (int y = 0; y < h; y++) {
            float line = y % lineGap == 0 ? 0.6f : 1f;
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                int r = Color.red(src[y * w + GlitchRender.clamp(x - dx, w)]), g = Color.green(p), b = Color.blue(p);
                float grey = 0.299f * r + 0.587f * g + 0.114f * b;
                out[y * w + x] = Color.argb(Color.alpha(p), mix(r, grey, line), mix(g, grey, line), mix(b, grey, line));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private int mix(int c, float grey, float line) {
        return Math.min(255, Math.round((c + (grey - c) * fade) * line));
    }
}
