package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralretia.heartandcrown.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class IAPFragmentTest {

    @Test
    public void cancelClosesThePaywall() {
        // The interstitial guard is static and the clock starts again in each test.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        IAPFragment paywall = new IAPFragment();
        activity.start(paywall);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        paywall.getView().findViewById(ViewIds.imCancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }
}
