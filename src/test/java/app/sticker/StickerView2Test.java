/*
 * Robolectric tests that put a StickerView2 on a CanvasLayout inside a bare Activity and drive it
 * through its child handle views. The first test clicks the copy and delete handles and checks the
 * canvas children, the selection and the listener events. The second dispatches touches on the
 * resize handle around the sticker's center and reads back the rotation. Each test builds its own
 * activity and canvas, so no state is shared.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ralretia.heartandcrown.stickereditor.CanvasLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerView2Test {
    /** A sticker on the canvas is copied with its copy handle and removed with its delete handle. */
    @Test
    public void copyAndDeleteAStickerOnTheCanvas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CanvasLayout canvas = new CanvasLayout(activity, null);
        activity.setContentView(canvas);
        List<String> events = new ArrayList<>();
        List<StickerView2> selected = new ArrayList<>();
        // The listener is attached only after addSticker returns, so the events list holds only
        // what the later copy and delete clicks report.
        StickerView2 sticker = canvas.addSticker("heart", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null);
        sticker.setImageStickerListener(new StickerView2.StickerListener() {
            @Override public void onStickerSelected(StickerView2 s) { selected.add(s); }
            @Override public void onStickerAdded(String id) { events.add("added " + id); }
            @Override public void onStickerRemoved(String id) { events.add("removed " + id); }
        });
        // Adding alone makes the new sticker the canvas selection, with no touch needed.
        assertSame(sticker, canvas.selectedSticker);

        sticker.getChildAt(3).performClick(); // copy handle
        assertEquals(2, canvas.getChildCount());
        // The copy becomes canvas child 1 and is the last sticker passed to onStickerSelected.
        assertSame(canvas.getChildAt(1), selected.get(selected.size() - 1));

        sticker.getChildAt(2).performClick(); // delete handle
        assertEquals(1, canvas.getChildCount());
        // Exactly two events are expected, both with id heart, in click order: added after the
        // copy click, then removed after the delete click.
        assertEquals(Arrays.asList("added heart", "removed heart"), events);
    }

    /** Dragging the resize handle round the center rotates the sticker, snapping within 3 degrees of a right angle. */
    @Test
    public void rotationSnapsNearMultiplesOf90() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CanvasLayout canvas = new CanvasLayout(activity, null);
        activity.setContentView(canvas);
        StickerView2 sticker = canvas.addSticker("heart", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null);
        // Running the main looper lets layout place the sticker, so the left, right, top and
        // bottom read below are real positions rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        View resize = sticker.getChildAt(1);
        int[] at = new int[2];
        canvas.getLocationOnScreen(at);
        // This is the center in screen space: the canvas's screen origin plus the sticker's
        // midpoint inside the canvas. The touch points below are offsets from it.
        int cx = at[0] + (sticker.getLeft() + sticker.getRight()) / 2;
        int cy = at[1] + (sticker.getTop() + sticker.getBottom()) / 2;

        // The down point lies 100 px right of center, which is 0 degrees, the start angle.
        resize.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx + 100, cy, 0));
        // atan2(100, 3) is 1.7 degrees short of 90, which is inside the 3-degree window, so the
        // rotation is expected to be exactly 90.
        resize.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, cx + 3, cy + 100, 0)); // 88.3 degrees
        assertEquals(90f, sticker.getRotation(), 0f);

        // atan2(70, 70) is exactly 45 degrees, 45 away from the nearest right angle, so no snap
        // applies and the rotation stays 45.
        resize.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, cx + 70, cy + 70, 0));
        assertEquals(45f, sticker.getRotation(), 0f);
    }
}
