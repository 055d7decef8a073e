package com.ralretia.heartandcrown;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

/** The host as a device has it, and the main-looper steps that the tests and the Launcher share. */
public final class TestHost {
    private TestHost() { }

    /** Robolectric's networks have no type name, which the app's network checks read; a device names them. */
    public static void nameNetworks(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Runs the main looper with its clock moved on by millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Gives other threads (servers, billing, decoding) real time while the main clock moves on by stepMillis at a
     * time, until done holds or 100 steps have passed; fails if it never holds.
     */
    public static void waitFor(long stepMillis, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(stepMillis);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger down and up inside the view, as the app's scale-on-touch buttons read it; nothing is run after. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
