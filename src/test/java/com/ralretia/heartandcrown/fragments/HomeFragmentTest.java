package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    private HomeFragment openHome() {
        // The interstitial guard is static and the clock starts again in each test.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (HomeFragment) activity.getSupportDelegate().getTopFragment();
    }

    @Test
    public void premiumIconOpensThePaywall() {
        HomeFragment home = openHome();

        home.getView().findViewById(R.id.img_premium).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
    }

    @Test
    public void settingsButtonOpensSettings() {
        HomeFragment home = openHome();

        home.getView().findViewById(R.id.btn_setting).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof SettingFragment);
    }
}
