package com.ralretia.heartandcrown.stickereditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import app.sticker.StickerView2;

/**
 * The layer that holds the stickers on the photo, each at its own x/y (StickerView2 moves itself
 * through AbsoluteLayout params). It remembers the selected sticker and whether
 * stickers react to touch.
 */
public class CanvasLayout extends AbsoluteLayout {
    public boolean stickersEnabled = true;
    public StickerView2 selectedSticker;

    public CanvasLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker for key with the bitmap and selects it. */
    public StickerView2 addSticker(String key, Bitmap bitmap, RelativeLayout parent) {
        deselectAll();
        StickerView2 sticker = createSticker(key, bitmap, this);
        sticker.showControls();
        return sticker;
    }

    public StickerView2 createSticker(String stickerId, Bitmap bitmap, CanvasLayout canvasLayout) {
        StickerView2 sticker = new StickerView2(getContext(), canvasLayout, stickerId);
        // Added first: setImage sizes the sticker through its AbsoluteLayout params.
        canvasLayout.addView(sticker);
        sticker.setImage(bitmap);
        sticker.setTouchAble(stickersEnabled);
        return sticker;
    }

    public void clearStickers() {
        removeAllViews();
        selectedSticker = null;
    }

    public void deselectAll() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerView2) ((StickerView2) child).hideControls();
        }
        selectedSticker = null;
    }

    public void setTouchAble(boolean touchable) {
        stickersEnabled = touchable;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerView2) ((StickerView2) child).setTouchAble(touchable);
        }
    }
}
