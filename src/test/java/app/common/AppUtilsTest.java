/*
 * Checks AppUtils under Robolectric: the press-to-scale touch handler, opening a Play listing when
 * only a browser can handle it, and the whitespace check.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Laid out at 100 by 100 so that test touches can land inside the bounds at (50,50) or
     * (60,60), or outside them at (250,50).
     */
    private View button() {
        View v = new View(app);
        v.layout(0, 0, 100, 100);
        return v;
    }

    /**
     * Down time and event time are the same instant, and meta state is 0, which is enough for a
     * single touch.
     */
    private static MotionEvent event(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    @Test
    public void scaleOnTouch_pressShrinks_releaseInsideClicks() {
        View v = button();
        List<View> clicked = new ArrayList<>();
        AppUtils.setScaleOnTouch(v, (view, e) -> clicked.add(view));

        // A press only shrinks the view to 0.9 scale; the click must wait for release.
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 50));
        assertEquals(0.9f, v.getScaleX(), 0.001f);
        assertTrue(clicked.isEmpty());

        // (60,60) is still inside the 0..100 bounds, so the release restores scale 1 and reports
        // exactly one click with this view.
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 60, 60));
        assertEquals(1f, v.getScaleX(), 0.001f);
        assertEquals(1, clicked.size());
        assertSame(v, clicked.get(0));
    }

    @Test
    public void scaleOnTouch_releaseOutsideDoesNotClick() {
        View v = button();
        List<View> clicked = new ArrayList<>();
        AppUtils.setScaleOnTouch(v, (view, e) -> clicked.add(view));

        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 50));
        // x = 250 is past the 100-pixel width, so the release restores the scale but does not
        // count as a click.
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 250, 50));
        assertEquals(1f, v.getScaleX(), 0.001f);
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void openPlayStore_withoutStoreApp_opensWebListing() {
        // With checkActivities on, starting an intent that no activity resolves fails, so only the
        // browser registered for the web URL below can be started.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=x.y"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, info);

        // The started intent must be the web listing URL with the package name as its id.
        AppUtils.openPlayStore(app, "x.y");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("https://play.google.com/store/apps/details?id=x.y", started.getDataString());
    }

    @Test
    public void isBlank_countsOnlyWhitespace() {
        assertTrue(AppUtils.isBlank(null));
        assertTrue(AppUtils.isBlank(" \t\n"));
        assertFalse(AppUtils.isBlank(" a "));
        // A lone emoji (a surrogate pair) is not whitespace, so the string is not blank.
        assertFalse(AppUtils.isBlank("\uD83D\uDE00"));
    }
}
