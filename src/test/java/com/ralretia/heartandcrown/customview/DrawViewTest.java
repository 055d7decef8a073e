/*
 * Checks undo and redo in DrawView. Each down, move and up stroke is pushed onto undoStack. undo
 * moves the top stroke to redoStack and redo moves it back. A new stroke clears redoStack. The
 * undo and redo ImageViews passed to setButtons are enabled or disabled to follow whether their
 * stack has entries. A bitmap is set before any stroke is drawn.
 */
package com.ralretia.heartandcrown.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawViewTest {

    /**
     * A short diagonal stroke that starts at x. Each test calls it with different x values, so the
     * strokes fall in different places.
     */
    private static void stroke(DrawView view, float x) {
        view.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.onTouch(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x + 20, 30, 0));
        view.onTouch(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x + 20, 30, 0));
    }

    @Test
    public void erasedStrokesCanBeUndoneAndRedone() {
        Context context = RuntimeEnvironment.getApplication();
        DrawView view = new DrawView(context);
        ImageView undo = new ImageView(context);
        ImageView redo = new ImageView(context);
        // The buttons are registered before any stroke so that their enabled state follows the
        // stacks from the start.
        view.setButtons(undo, redo);
        view.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        stroke(view, 10);
        stroke(view, 40);
        assertEquals(2, view.undoStack.size());
        assertTrue(undo.isEnabled());

        view.undo();
        assertEquals(1, view.undoStack.size());
        // Undo moves a stroke onto the redo stack, and that turns on the redo button.
        assertTrue(redo.isEnabled());

        view.redo();
        assertEquals(2, view.undoStack.size());
        // Redo empties the redo stack again, so the redo button turns off.
        assertFalse(redo.isEnabled());
    }

    @Test
    public void aNewStrokeDropsTheRedoHistory() {
        Context context = RuntimeEnvironment.getApplication();
        DrawView view = new DrawView(context);
        ImageView redo = new ImageView(context);
        view.setButtons(new ImageView(context), redo);
        view.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        stroke(view, 10);
        view.undo();
        stroke(view, 40);

        // The stroke added after the undo drops the stroke that was waiting to be redone.
        assertTrue(view.redoStack.isEmpty());
        assertFalse(redo.isEnabled());
    }
}
