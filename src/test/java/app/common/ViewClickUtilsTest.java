/*
 * Checks the guard set by setPreventDoubleClick: a second click inside the default interval is
 * dropped, and one after it runs.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ViewClickUtilsTest {
    @Test
    public void preventDoubleClick_ignoresClicksInsideTheDefaultInterval() {
        View v = new View(RuntimeEnvironment.getApplication());
        AtomicInteger count = new AtomicInteger();
        // The clock is moved 10 s ahead first, so the first click is not inside an interval
        // counted from time zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ViewClickUtils.setPreventDoubleClick(v, () -> {
            count.incrementAndGet();
            return Unit.INSTANCE;
        });

        v.performClick();
        v.performClick();
        assertEquals(1, count.get());

        // 501 ms clears the default interval, which the second click, made at the same instant,
        // was still inside.
        ShadowSystemClock.advanceBy(Duration.ofMillis(501));
        v.performClick();
        assertEquals(2, count.get());
    }
}
