/*
 * Starts a SplashFragmentBase subclass inside a Robolectric activity and checks its purchase-check
 * outcome. The fragment is loaded as the root fragment, and the main looper is drained. The test
 * then asserts that the check reported exactly once, that the fragment is not premium, and that
 * the global ad flag was switched off.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.AppConfig;
import me.yokeyword.fragmentation.MySupportActivity;

/**
 * The Robolectric runner provides the application, the activity and the main looper that the
 * fragment's lifecycle runs on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentBaseTest {

    /** The splash base with a plain view, counting the purchase checks it reports. */
    public static class TestSplash extends SplashFragmentBase {
        /**
         * Counts calls to onPurchasesChecked, so the test can require one report, not zero or a
         * repeat.
         */
        int checks;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare FrameLayout lets the base's lifecycle run without inflating any layout
            // resource.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onPurchasesChecked() {
            checks++;
        }
    }

    @Test
    public void withoutAStoreThePurchaseCheckEndsUnpaid() {
        // Hawk is built on the test application before any fragment starts.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // Starting from true means the final assertFalse proves the check turned ads off, rather
        // than reading a default.
        AppConfig.isAdShown = true;
        TestSplash splash = new TestSplash();
        MySupportActivity activity = Robolectric.buildActivity(MySupportActivity.class).setup().get();

        activity.loadRootFragment(android.R.id.content, splash);
        // Drains main-looper tasks queued by loading the fragment, so the check has reported
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, splash.checks);
        assertFalse(splash.isPremium);
        assertFalse(AppConfig.isAdShown);
    }
}
