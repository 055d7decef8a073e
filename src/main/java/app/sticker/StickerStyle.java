/*
 * Holds a sticker's bitmap, tint color and alpha; color starts at 0 and alpha at fully opaque 1.0.
 */
package app.sticker;

import android.graphics.Bitmap;

public class StickerStyle {
    Bitmap bitmap;
    int color;
    float alpha;

    public StickerStyle() {
        this.color = 0;
        this.alpha = 1.0f;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(int color) {
        this.color = color;
    }

}
