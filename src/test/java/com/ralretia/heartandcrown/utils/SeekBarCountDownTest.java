/*
 * Drives a SeekBarCountDown with a synthetic down, move and up gesture. It records what its
 * ProgressListener hears, in order. The expected list pins both the pixel-to-progress scale and
 * that only the move and the release report.
 */
package com.ralretia.heartandcrown.utils;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekBarCountDownTest {
    /** Dragging the bar reports the progress under the finger, then commits it on release. */
    @Test
    public void draggingReportsAndCommitsProgress() {
        SeekBarCountDown bar = new SeekBarCountDown(RuntimeEnvironment.getApplication(), null);
        // A 1000 px width fixes the scale: with this width the finger at x 510 is expected to give
        // progress 51.
        bar.layout(0, 0, 1000, 80);
        bar.setCanTouch(true);
        List<String> events = new ArrayList<>();
        // The listener field is set directly; each callback appends a tagged string so the order
        // of calls is checked too.
        bar.listener = new SeekBarCountDown.ProgressListener() {
            @Override public void onProgressChanged(int progress) { events.add("change " + progress); }
            @Override public void onProgressCommitted(int progress) { events.add("commit " + progress); }
        };
        // All three events share downTime t, so the bar sees them as one gesture.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 510, 40, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 510, 40, 0));
        // There is no entry for the down at x 100, so touching down alone must report nothing;
        // only the move reports, and release commits the same value.
        assertEquals(List.of("change 51", "commit 51"), events);
    }
}
