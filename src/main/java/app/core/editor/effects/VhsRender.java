package app.core.editor.effects;

import android.graphics.Color;

/**
 * The VHS look of the editor's effects: red bleeds sideways by bleed (a share of the width), every lineGap-th row is
 * a dark scan line, and colours fade toward grey by fade (0 to 1).
 */
class VhsRender extends PixelRender {
    private final float bleed;
    private final int lineGap;
    private final float fade;

    VhsRender(float bleed, int lineGap, float fade) {
        this.bleed = bleed;
        this.lineGap = lineGap;
        this.fade = fade;
    }

    @Override
    int pixel(int[] src, int w, int h, int x, int y) {
        int dx = Math.max(1, Math.round(w * bleed));
        float line = y % lineGap == 0 ? 0.6f : 1f;
        int p = src[y * w + x];
        int r = Color.red(src[y * w + clamp(x - dx, w)]), g = Color.green(p), b = Color.blue(p);
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        return Color.argb(Color.alpha(p), mix(r, grey, line), mix(g, grey, line), mix(b, grey, line));
    }

    private int mix(int c, float grey, float line) {
        return Math.min(255, Math.round((c + (grey - c) * fade) * line));
    }
}
