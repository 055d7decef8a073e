package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralretia.heartandcrown.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.PrefsHelper;

/** Home's native ad slot (ads_native_home through AdsController), from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdSlotTest {

    @Before
    public void setUp() {
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        // The settings store is static and outlives the previous test's application.
        PrefsHelper.prefs = null;
        PrefsHelper.init(RuntimeEnvironment.getApplication());
    }

    private HomeFragment openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Home");
    }

    @Test
    public void nativeAdFillsTheHomeSlot() {
        HomeFragment home = openHome();

        assertEquals(View.VISIBLE, home.layoutAds.getVisibility());
        assertTrue(home.layoutAds.getChildCount() > 0);
    }

    @Test
    public void premiumHidesTheHomeSlot() {
        PrefsHelper.putBoolean("KEY_PREMIUM", true);

        HomeFragment home = openHome();

        assertEquals(View.GONE, home.layoutAds.getVisibility());
        assertEquals(0, home.layoutAds.getChildCount());
    }
}
