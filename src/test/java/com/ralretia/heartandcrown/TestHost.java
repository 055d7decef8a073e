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

import com.dorlator.admob.ads.AdmobInterstitialTest;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.fragments.IAPFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import app.common.PrefsHelper;
import app.config2.AppConfig;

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
     * time, until done holds or 250 steps (5 s of real time) have passed; fails if it never holds.
     */
    public static void waitFor(long stepMillis, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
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

    /**
     * Starts the app as a new process does (the statics that outlive a test set back) and runs the splash; the
     * paywall that a free user gets over Home when online is closed, so Home is on top.
     */
    public static MainActivity startToHome() {
        AppConfig.isAdShown = false;
        AppConfig.isFeatureLocked = false;
        AppConfig.isFirstLaunch = true;
        PrefsHelper.prefs = null;
        // The interstitial guard is static and the clock starts again in each test.
        AdmobInterstitialTest.lastShowTime = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        if (activity.getSupportDelegate().getTopFragment() instanceof IAPFragment) {
            activity.onBackPressed();
            idle(1000);
        }
        return activity;
    }

    /** The content-server stand-in up, with no categories or stickers kept from an earlier test. */
    public static void startContentServer() throws Exception {
        ContentServer.start();
        AppConfig.categories = null;
        AppConfig.stickers = null;
    }
}
