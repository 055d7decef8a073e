/*
 * Checks that DrawEffect turns a drag into a stored stroke only while its enabled field is true.
 * Each stroke keeps the width from the brush size set at the time of that drag.
 */
package com.ralretia.heartandcrown.customview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawEffectTest {
    /**
     * All three events share one down time and move 190 pixels to the right along y 10, which is
     * the same kind of stroke a finger drag makes.
     */
    private static void drag(DrawEffect view) {
        long t = SystemClock.uptimeMillis();
        view.handleTouch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.handleTouch(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 10, 0));
        view.handleTouch(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 10, 0));
    }

    /** Erasing the effect: strokes count only while the eraser is on, each with the brush size chosen then. */
    @Test
    public void eraserStrokesKeepTheirBrushSize() {
        DrawEffect view = new DrawEffect(RuntimeEnvironment.getApplication(), null);
        drag(view);
        // The enabled field is still off, so the drag leaves no stroke behind.
        assertEquals(0, view.drawModels.size());

        view.enabled = true;
        view.setBrushSize(0);
        drag(view);
        view.setBrushSize(100);
        drag(view);

        assertEquals(2, view.drawModels.size());
        assertEquals(50f, view.drawModels.get(0).getPaint().getStrokeWidth(), 0f);
        // Brush sizes 0 and 100 give widths 50 and 300, and the first stroke keeps its 50 after
        // the size changes, so each stroke has its own Paint.
        assertEquals(300f, view.drawModels.get(1).getPaint().getStrokeWidth(), 0f);
    }
}
