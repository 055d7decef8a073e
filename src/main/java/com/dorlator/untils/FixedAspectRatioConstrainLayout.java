/*
 * Keeps a ConstraintLayout at a fixed width-to-height ratio read from XML attributes, defaulting
 * to 4:3. The constructor loads the ratio once, and each onMeasure call derives one side from the
 * other before handing both to ConstraintLayout as exact sizes.
 */
package com.dorlator.untils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Styleable;

public class FixedAspectRatioConstrainLayout extends ConstraintLayout {
    /**
     * These public ratio parts are read on every measure, so changing them takes effect on the
     * next layout pass.
     */
    public float aspectRatioWidth = 0.f;
    public float aspectRatioHeight = 0.f;

    public FixedAspectRatioConstrainLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAspectRatioAttributes(context, attrs);
    }

    public final void loadAspectRatioAttributes(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled after its values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FixedAspectRatioRoundRectView);
        //设置高宽比
        aspectRatioWidth = typedArray.getFloat(Styleable.FixedAspectRatioRoundRectView_aspectRatioWidth, 4.f);
        aspectRatioHeight = typedArray.getFloat(Styleable.FixedAspectRatioRoundRectView_aspectRatioHeight, 3.f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // A zero part would divide by zero, so the given sizes are kept unchanged.
        if (aspectRatioHeight==0||aspectRatioWidth==0){
            Log.i("FixedAspectRatioConstra", "onMeasure4: ");
        }else if ((widthMode == MeasureSpec.EXACTLY && widthMeasureSpecSize != 0)|| MeasureSpec.AT_MOST == widthMode) {
            //宽度确定，或者宽度最大化
            heightMeasureSpecSize = (int) (widthMeasureSpecSize * aspectRatioHeight / aspectRatioWidth);
            // Width takes priority, so an exact height is ignored whenever width is exact and
            // nonzero, or AT_MOST.
            Log.i("FixedAspectRatioConstra", "onMeasure1: ");
        } else if ((heightMode == MeasureSpec.EXACTLY && heightMeasureSpecSize != 0)|| MeasureSpec.AT_MOST == heightMode) {
            //高度确定，或者高度最大化
            widthMeasureSpecSize = (int) (heightMeasureSpecSize * aspectRatioWidth / aspectRatioHeight);
            Log.i("FixedAspectRatioConstra", "onMeasure2: ");
        } else {
            // Here both sides are UNSPECIFIED or exact zero, so the sizes pass through unchanged.
            Log.i("FixedAspectRatioConstra", "onMeasure3: ");
        }
        // Both specs become EXACTLY, so a computed side can exceed the parent's AT_MOST limit. For
        // example, width 400 with 4:3 gives height 400*3/4=300.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthMeasureSpecSize,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightMeasureSpecSize, MeasureSpec.EXACTLY));
    }
}
