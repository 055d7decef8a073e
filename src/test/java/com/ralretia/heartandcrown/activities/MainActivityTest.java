/*
 * Drives MainActivity under Robolectric through startup, store prices, the purchase dialog shown
 * on resume, billing errors and a reported purchase. The @Before method puts the static flags back
 * each time, because statics outlive a single test in the same JVM. Time passes only when a test
 * idles the main looper, so every step that posts work is followed by an idle before its result is
 * checked. startToHome builds the activity and moves the clock far enough to leave the splash, and
 * it stores the controller so a test can drive lifecycle calls on the same activity.
 */
package com.ralretia.heartandcrown.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ralretia.heartandcrown.PlayStore;
import com.ralretia.heartandcrown.dialog.DialogUtilKt;
import com.ralretia.heartandcrown.fragments.HomeFragment;
import com.ralretia.heartandcrown.fragments.SplashFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.PrefsHelper;
import app.config2.AppConfig;
import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set only by startToHome, so only tests that start through it can pause and resume the
     * activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void resetStatics() {
        // The interstitial guard is static and the clock starts again in each test.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        // These values are the state that the first start test expects: a first launch, no ad
        // shown yet, no purchase dialog shown yet.
        AppConfig.isFirstLaunch = true;
        AppConfig.isAdShown = false;
        AppConfig.isRated = true;
        DialogUtilKt.iapDialogShown = false;
        // Clearing the static field keeps the prefs object from an earlier test out of this one.
        PrefsHelper.prefs = null;
    }

    /**
     * Four seconds of looper time is more than the splash needs, since the first test reaches Home
     * after one idle plus one second.
     */
    private MainActivity startToHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return controller.get();
    }

    @Test
    public void startShowsTheSplashThenHome() {
        // Built without startToHome so the test can look at the splash before the delayed switch
        // to Home runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A plain idle runs only the work that is already due, so the splash is still on top at
        // this point.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.splashFragment.isAdded());

        // No store and no splash ad here: Home opens shortly after the purchase check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
        assertTrue(activity.splashFragment instanceof SplashFragment && activity.splashFragment.isHidden());
        // The first start offers no purchase dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pricesComeFromTheStoreAndOneDollarStandsForAProductItDoesNotSell() {
        // Installed before the activity is built, so the store prices are in place when
        // MainActivity asks for them.
        PlayStore.install();
        MainActivity activity = startToHome();

        assertEquals("$9.99", activity.getInAppPrice(AppConfig.premiumForeverId));
        assertEquals("$7.99", activity.getSubscriptionPrice(AppConfig.premium1YearId));
        // A product id that the installed store does not sell gives the fixed text "1$" and not an
        // error or null.
        assertEquals("1$", activity.getInAppPrice("not.sold"));
    }

    @Test
    public void comingBackOffersPremiumAndBuyGoesToTheStore() {
        MainActivity activity = startToHome();

        // Pausing, stopping, starting and resuming the same activity stands for leaving the app
        // and coming back, and the resume is what opens the premium dialog.
        controller.pause().stop();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("IAP_appresume_", AppConfig.currentProductId);
        // No store is installed in this test, so the dialog shows the "1$" text that stands for a
        // product with no price.
        assertEquals("1$", ((TextView) dialog.findViewById(ViewIds.tvPriceForeverDialogIap)).getText().toString());
        dialog.findViewById(ViewIds.btnBuy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No store: the user stays free on Home.
        assertFalse(AppConfig.isAdShown);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void aBillingErrorAsksWhyThePurchaseFailed() {
        MainActivity activity = startToHome();

        activity.onBillingError(1, null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(ViewIds.btnSubmitIap1) != null);
    }

    @Test
    public void aPurchaseReportedByTheStoreRestartsAtSplash() {
        MainActivity activity = startToHome();
        // A lambda can only capture effectively final locals, so the one-element array is a flag
        // the callback can set.
        boolean[] finished = {false};
        activity.premiumCallback = () -> finished[0] = true;

        // The second argument is passed as null, so the activity reacts to the product id alone.
        activity.onProductPurchased(AppConfig.premiumForeverId, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(finished[0]);
        // The first SplashFragment stays hidden under Home and the purchase adds a new one, so two
        // instances are counted.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SplashFragment).count());
    }
}
