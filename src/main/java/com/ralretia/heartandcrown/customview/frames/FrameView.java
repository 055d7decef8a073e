package com.ralretia.heartandcrown.customview.frames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The frame picture laid over the photo. It fits its width and reports the height the frame
 * image takes at that width.
 */
public class FrameView extends AppCompatImageView {
    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    /** Height of the frame image scaled to this view's width; 0 before an image or a layout. */
    public int getHeightFrameView() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0) return 0;
        return Math.round(getWidth() * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
    }
}
