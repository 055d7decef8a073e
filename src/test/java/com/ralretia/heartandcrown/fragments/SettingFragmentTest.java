/*
 * Robolectric tests for the settings screen. The screen is opened by launching MainActivity,
 * idling three seconds until Home is on top, and tapping its settings button. Each test clicks one
 * row or button and checks the intent the application was asked to start, the fragment now on top,
 * a preference written through PrefsHelper, or which rows are visible. resetStatics runs before
 * each test because the AppConfig flags and the PrefsHelper cache are statics that would otherwise
 * carry over between tests.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.PrefsHelper;
import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private MainActivity activity;

    @Before
    public void resetStatics() {
        AppConfig.isFeatureLocked = false;
        // Set back to true, the first-launch state of a fresh install.
        AppConfig.isFirstLaunch = true;
        // The cached preferences are dropped, which is why the premium test calls PrefsHelper.init
        // before putting its value.
        PrefsHelper.prefs = null;
    }

    private SettingFragment openSettings() {
        // The interstitial's last show time is a static as well, so it is zeroed before each
        // launch.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of main-looper time let the splash hand over to Home, and the cast below
        // depends on that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HomeFragment home = (HomeFragment) top();
        home.btnSetting.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SettingFragment) top();
    }

    private Object top() {
        return activity.getSupportDelegate().getTopFragment();
    }

    private void click(SettingFragment settings, int id) {
        settings.getView().findViewById(id).performClick();
        // A second of idle after each click runs the transition or the posted start of an intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each call takes the next started intent off the queue, so a test reads each intent once, in
     * the order the intents were started.
     */
    private Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void backReturnsHome() {
        SettingFragment settings = openSettings();

        click(settings, R.id.btn_back);

        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void checkUpdateOpensTheStorePage() {
        SettingFragment settings = openSettings();

        click(settings, R.id.btn_update);

        // The update button opens the store page built from this app's package name.
        assertEquals("market://details?id=" + activity.getPackageName(), nextActivity().getDataString());
    }

    @Test
    public void feedbackSendsAMailAndRemembersIt() {
        SettingFragment settings = openSettings();

        click(settings, R.id.layout_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button of the feedback dialog sends the mail and records is_feedback.
        shadowOf(Looper.getMainLooper()).idle();

        Intent mail = nextActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(PrefsHelper.getBoolean("is_feedback", false));
    }

    @Test
    public void privacyButtonOpensThePolicyScreen() {
        SettingFragment settings = openSettings();

        click(settings, R.id.btn_privacy);

        assertTrue(top() instanceof PrivacyPolicyFragment);
    }

    @Test
    public void policyRowOpensTheBrowser() {
        SettingFragment settings = openSettings();

        click(settings, R.id.layout_policy);

        Intent browser = nextActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://"));
    }

    @Test
    public void rateWithFourStarsOpensTheStore() {
        SettingFragment settings = openSettings();

        click(settings, R.id.btn_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        // Four stars with the first button close the dialog, open the store page for this package
        // and record is_rated.
        dialog.findViewById(R.id.dialog_fist_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(nextActivity().getDataString().contains(activity.getPackageName()));
        assertTrue(PrefsHelper.getBoolean("is_rated", false));
    }

    @Test
    public void shareAppSharesToWhatsApp() {
        SettingFragment settings = openSettings();

        click(settings, R.id.layout_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share dialog's btn_whatsapp sends an ACTION_SEND aimed at a single package.
        dialog.findViewById(R.id.btn_whatsapp).performClick();

        Intent share = nextActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
    }

    @Test
    public void removeAdsOpensThePaywall() {
        SettingFragment settings = openSettings();

        click(settings, R.id.btn_remove_ads);

        assertTrue(top() instanceof IAPFragment);
    }

    @Test
    public void facebookAndInstagramRowsOpenThePages() {
        SettingFragment settings = openSettings();

        click(settings, R.id.layout_fb);
        Intent facebook = nextActivity();
        // Each row's intent is taken right after its click, and the idle between the clicks lets
        // the first one finish before the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(settings, R.id.layout_insta);
        Intent instagram = nextActivity();

        assertTrue(facebook.getDataString().contains("facebook"));
        assertTrue(instagram.getDataString().contains("instagram"));
    }

    @Test
    public void freeUserSeesTheVersionAndTheRemoveAdsRow() {
        SettingFragment settings = openSettings();

        // The version line starts with the word Version followed by a space.
        assertTrue(settings.txt_version.getText().toString().startsWith("Version "));
        assertEquals(View.VISIBLE, settings.layout_remove_ad.getVisibility());
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.bannerSmallIap).getVisibility());
    }

    @Test
    public void premiumUserSeesNoRemoveAdsRow() {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        // The premium value is stored before the activity starts, because the screen reads it when
        // it builds its rows.
        PrefsHelper.putBoolean("KEY_PREMIUM", true);
        SettingFragment settings = openSettings();

        assertEquals(View.GONE, settings.layout_remove_ad.getVisibility());
        assertEquals(View.GONE, settings.getView().findViewById(R.id.bannerSmallIap).getVisibility());
        // For a premium user, view1 is hidden together with the remove-ads row and the small
        // banner.
        assertEquals(View.GONE, settings.view1.getVisibility());
    }
}
