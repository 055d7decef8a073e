/*
 * Robolectric tests of AdsController, whose singleton is initialised before each test. It gets a
 * fresh AppCompatActivity, a list holding "app", the package name, the config file
 * kiwi_photo_ads.json and the activity lifecycle. Each test asks for one ad space by name and
 * compares, in order, the strings that recorder wrote into events with the expected sequence. A
 * space absent from the config reports failure, and loadAndShowById moves on to its second space
 * when the first fails.
 */
package com.ralretia.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ads.AdCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {
    private AppCompatActivity activity;
    /**
     * JUnit 4 makes a new test instance for each test method, so events starts empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only adType is kept from onAdShow, so the expected lists never depend on which network
     * served the ad.
     */
    private final AdCallback recorder = new AdCallback() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShow(String network, String adType) {
            events.add("show " + adType);
        }

        @Override
        public void onAdFailToLoad(String message) {
            events.add("failed");
        }

        @Override
        public void onAdClose(String adType) {
            events.add("close " + adType);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Companion.init must run before getInstance is used. Running it again in each test ties
        // the controller to that test's activity and lifecycle.
        AdsController.Companion.init(activity, false, new ArrayList<>(Collections.singletonList("app")),
                "com.ralretia.stickers.heart.crown.camera.photoeditor",
                new ArrayList<>(Collections.singletonList("kiwi_photo_ads.json")), activity.getLifecycle());
    }

    @Test
    public void interstitialSpaceIsShownThenClosed() {
        AdsController.Companion.getInstance().loadAndShow("ADMOB_Splash_Interstitial", false, null, null, null,
                activity.getLifecycle(), 12000L, recorder);
        // Idling runs whatever the controller posted to the main looper, so the whole sequence is
        // recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the banner case, no "loaded" entry is expected before the interstitial shows.
        assertEquals(List.of("show INTERSTITIAL", "close INTERSTITIAL"), events);
    }

    @Test
    public void rewardedAdReportsShownOnceEarnedThenClosed() {
        // Called as a static that takes the controller instance first. Show is expected to be
        // reported once, followed by close.
        AdsController.showAdDefault(AdsController.Companion.getInstance(), "ADMOB_Unlockitem_Rewarded", false,
                null, null, null, activity.getLifecycle(), 10000L, recorder, 30, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show REWARD", "close REWARD"), events);
    }

    @Test
    public void spaceMissingFromConfigFails() {
        // There is no idling here: "failed" is already recorded when loadAndShow returns, and it
        // is the only entry.
        AdsController.Companion.getInstance().loadAndShow("ADMOB_NoSuchSpace", false, null, null, null,
                activity.getLifecycle(), null, recorder);
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void fallbackSpaceIsTriedWhenFirstFails() {
        FrameLayout container = new FrameLayout(activity);
        // The first id is missing from the config and the second is a banner space. The banner
        // lands in container, and no "failed" entry is expected for the first id.
        AdsController.Companion.getInstance().loadAndShowById("ADMOB_NoSuchSpace", "ADMOB_1ID_Banner", null,
                container, null, activity.getLifecycle(), 0L, 0, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "show BANNER"), events);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
