// Stand-in for com.github.skydoves:medal (MedalLayout), which no Maven Central package serves.
package com.skydoves.medal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.medal.MedalLayoutAttrs;

/** A layout that spins its children around the vertical axis, like a turning medal. */
public class MedalLayout extends RelativeLayout {
    private boolean autoStart = true;
    private int direction = 0;
    private int loop = 0;
    private int speed = 2300;
    private int turn = 1;

    public MedalLayout(Context context) {
        this(context, null);
    }

    public MedalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, MedalLayoutAttrs.MedalLayout);
            autoStart = a.getBoolean(MedalLayoutAttrs.MedalLayout_autoStart, autoStart);
            direction = a.getInt(MedalLayoutAttrs.MedalLayout_direction, direction);
            loop = a.getInt(MedalLayoutAttrs.MedalLayout_loop, loop);
            speed = a.getInt(MedalLayoutAttrs.MedalLayout_speed, speed);
            turn = a.getInt(MedalLayoutAttrs.MedalLayout_turn, turn);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (autoStart) startAnimation();
    }

    /** Turns every child {@code turn} times; direction 1 turns the other way; loop 0 repeats forever. */
    public void startAnimation() {
        float end = 360f * turn * (direction == 1 ? -1 : 1);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ROTATION_Y, 0f, end);
            animator.setDuration(speed);
            animator.setRepeatCount(loop == 0 ? ValueAnimator.INFINITE : loop - 1);
            animator.start();
        }
    }
}
