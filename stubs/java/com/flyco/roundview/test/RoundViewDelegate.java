// Stand-in for FlycoRoundView (com.flyco.roundview:FlycoRoundView_Lib, not on Maven Central; the
// code names it under com.flyco.roundview.test): paints a view's background as a rounded
// rectangle from the rv_backgroundColor and rv_cornerRadius attributes.
package com.flyco.roundview.test;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

final class RoundViewDelegate {
    private static final int[] ATTRS = {R.attr.rv_backgroundColor, R.attr.rv_cornerRadius};

    static void apply(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(a.getColor(0, 0));
            bg.setCornerRadius(a.getDimension(1, 0));
            view.setBackground(bg);
        }
        a.recycle();
    }
}
