package com.ralretia.heartandcrown.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralretia.heartandcrown.fragments.HomeFragment;
import com.ralretia.heartandcrown.fragments.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheSplashThenHome() {
        // The interstitial guard is static and the clock starts again in each test.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.splashFragment.isAdded());

        // No store and no splash ad here: Home opens shortly after the purchase check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
        assertTrue(activity.splashFragment instanceof SplashFragment && activity.splashFragment.isHidden());
    }
}
