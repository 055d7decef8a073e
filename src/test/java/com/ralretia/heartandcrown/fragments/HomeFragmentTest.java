/*
 * Tests Home's buttons, rating card, gift, intro overlay, back handling and free versus premium
 * layout, with each test starting the app at Home through startToHome. Cached categories and
 * preferences are static, so both are cleared before each test to keep values from carrying over.
 * In-app screens are checked through the support delegate's top fragment and other activities
 * through the application's next started intent. grantLastRequest answers a runtime permission
 * request the way the system screen would. Some tests first set static state, such as the premium
 * flag, seeded categories, the gift key or the cross-promotion key.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.nameNetworks;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RuntimeEnvironment;

import com.ralretia.heartandcrown.TestHost;
import com.ralretia.heartandcrown.activities.CameraActivity;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.libgocross.GoCrossActivity;
import com.ralretia.libgocross.base.DialogGoCross;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.common.PrefsHelper;
import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    @Before
    public void resetStatics() {
        // Cleared so categories are filled fresh; the gift test seeds its own before opening Home.
        AppConfig.categories = null;
        // PrefsHelper keeps the first test's preferences; MainActivity initialises it again.
        PrefsHelper.prefs = null;
    }

    private HomeFragment openHome() {
        activity = startToHome();
        return (HomeFragment) activity.getSupportDelegate().getTopFragment();
    }

    /**
     * The screen the last tap navigated to.
     */
    private Object top() {
        return activity.getSupportDelegate().getTopFragment();
    }

    /** The user grants what the screen's last permission request asked for, on the system's screen. */
    private static void grantLastRequest(Activity asker) {
        ShadowActivity.PermissionsRequest ask = shadowOf(asker).getLastRequestedPermission();
        // Drops the permission screen's start intent, so nextActivity later sees the activity the
        // app starts after the grant.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so every permission is
        // reported granted; the looper is idled to run whatever the result posts.
        asker.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void premiumIconOpensThePaywall() {
        HomeFragment home = openHome();

        home.getView().findViewById(R.id.img_premium).performClick();
        idle(1000);

        assertTrue(top() instanceof IAPFragment);
    }

    @Test
    public void unlockCardOpensThePaywall() {
        HomeFragment home = openHome();

        tap(home.buttonUnlock);
        idle(1000);

        assertTrue(top() instanceof IAPFragment);
        // The banner records its product id before the paywall opens.
        assertEquals("IAP_Home_Banner_", AppConfig.currentProductId);
    }

    @Test
    public void storeIconOpensTheStore() {
        HomeFragment home = openHome();

        home.img_store.performClick();
        idle(1000);

        assertTrue(top() instanceof StoreFragment);
    }

    @Test
    public void storeComesBackWhenTheSystemRebuildsTheScreen() {
        HomeFragment home = openHome();
        home.img_store.performClick();
        idle(1000);

        // The system saves the screen and builds it again, as after the phone is turned.
        Bundle saved = new Bundle();
        // Saves state through instrumentation and builds a new MainActivity from that bundle, as
        // the system does after a configuration change.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        MainActivity rebuilt = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        idle(1000);

        // The restored store's first child fragment must have its view attached directly under the
        // store's own view.
        StoreFragment store = (StoreFragment) rebuilt.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreFragment).findFirst().get();
        Fragment list = store.getChildFragmentManager().getFragments().get(0);
        assertSame(store.getView(), list.getView().getParent());
    }

    @Test
    public void settingsButtonOpensSettings() {
        HomeFragment home = openHome();

        home.getView().findViewById(R.id.btn_setting).performClick();
        idle(1000);

        assertTrue(top() instanceof SettingFragment);
    }

    @Test
    public void rateWithoutStarsAsksForStars() {
        HomeFragment home = openHome();

        tap(home.tvRateNowHome);
        idle(1000);

        // With no stars chosen, the choose-star toast shows and the card stays visible.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.pls_choose_star)));
        assertEquals(View.VISIBLE, home.view_rate.getVisibility());
    }

    @Test
    public void fiveStarsHideTheCardAndOpenTheStorePage() {
        HomeFragment home = openHome();
        // Five stars hide the card, store is_rated and start a view intent whose data ends with
        // this package's id.
        home.ratingbarApp.setRating(5);

        tap(home.tvRateNowHome);
        idle(1000);

        assertEquals(View.GONE, home.view_rate.getVisibility());
        assertTrue(PrefsHelper.getBoolean("is_rated", false));
        Intent store = nextActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void fourStarsOpenTheFeedbackDialogWhoseSendWritesAMail() {
        HomeFragment home = openHome();
        // Four stars open a feedback dialog; radioButton2 then the first button close it and start
        // mail directly or through a chooser.
        home.ratingbarApp.setRating(4);

        tap(home.tvRateNowHome);
        idle(1000);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.radioButton2).performClick();
        dialog.findViewById(R.id.dialog_fist_button).performClick();
        // Runs the posted dismissal and start before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent mail = nextActivity();
        assertNotNull(mail);
        assertTrue(mail.toString(), mail.getAction().equals(Intent.ACTION_SENDTO) || mail.getAction().equals(Intent.ACTION_CHOOSER));
    }

    @Test
    public void editAsksForStorageAndOpensTheBackgrounds() {
        // Granted before Home opens, so the edit button needs no request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeFragment home = openHome();

        tap(home.btnEdit);
        idle(1000);

        assertTrue(top() instanceof BackgroundFragment);
    }

    @Test
    public void savedImagesAskForStorageThenShowTheAdThenTheLibraryForAFreeUser() {
        HomeFragment home = openHome();
        // The guard reads the wall clock: the splash ad may have been shown under 500 ms ago.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;

        // After the grant and the interstitial, btnCamera leads to MyLibraryFragment.
        tap(home.btnCamera);
        idle(1000);
        grantLastRequest(activity);
        // The long idle lets the delayed steps after the grant run before the top fragment is
        // read.
        idle(10000);

        assertTrue(String.valueOf(top()), top() instanceof MyLibraryFragment);
        // A free user ends this flow with isFeatureLocked set.
        assertTrue(AppConfig.isFeatureLocked);
    }

    @Test
    public void cameraButtonAsksThenStartsTheCamera() throws Exception {
        HomeFragment home = openHome();

        // btnImageSaved leads to CameraActivity once the permission screen grants storage.
        tap(home.btnImageSaved);
        idle(1000);
        // AndPermission asks from its own screen, started from its request thread.
        TestHost.waitFor(100, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The permission screen is built from the intent it was started with and granted there;
        // the camera start comes later, so the test waits again before reading it.
        grantLastRequest(Robolectric.buildActivity(BridgeActivity.class, nextActivity()).setup().get());

        TestHost.waitFor(100, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CameraActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void exploreOpensExplore() {
        HomeFragment home = openHome();

        tap(home.btn_explore);
        idle(1000);

        assertTrue(top() instanceof ExploreFragmentNew);
    }

    @Test
    public void crossPromotionStartsGoCross() {
        HomeFragment home = openHome();
        // A key other than the package name shows that the tap itself stored the package name.
        DialogGoCross.instance.setKey("other");

        tap(home.btn_explore_univer);
        idle(1000);

        assertEquals(GoCrossActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(activity.getPackageName(), DialogGoCross.instance.getKey());
    }

    @Test
    public void giftOpenNowUnlocksTheFirstChristmasStickerAndOpensTheBackgrounds() {
        // A pro sticker in a Christmas category is seeded before Home opens, so the gift has a
        // sticker to unlock.
        Sticker sticker = new Sticker();
        sticker.setPreviewUrl("https://content.example/xmas1.png");
        sticker.setProSticker(true);
        ArrayList<Sticker> stickers = new ArrayList<>();
        stickers.add(sticker);
        Category christmas = new Category("Christmas", "christmas", "0", stickers);
        AppConfig.categories = new ArrayList<>();
        AppConfig.categories.add(christmas);
        HomeFragment home = openHome();
        // Cleared after Home opens, so the value seen at tap time is empty.
        com.orhanobut.hawk.Hawk.put("dayGetSticker", "");
        // Done before the gift tap; giftWithoutNetworkAsksToConnect instead clears all networks
        // and gets the connect toast.
        nameNetworks(activity);

        // Open now on the gift dialog unlocks the sticker and shows a second dialog, whose open
        // now goes to the backgrounds.
        tap(home.img_gift_new);
        idle(1000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_open_now).performClick();
        idle(2000);
        AlertDialog unlocked = (AlertDialog) ShadowDialog.getLatestDialog();
        unlocked.findViewById(R.id.txt_open_now).performClick();
        idle(1000);

        assertFalse(sticker.isProSticker());
        assertTrue(top() instanceof BackgroundFragment);
    }

    @Test
    public void giftWithoutNetworkAsksToConnect() {
        HomeFragment home = openHome();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();

        tap(home.img_gift_new);
        idle(1000);

        assertEquals(home.getString(R.string.please_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFirstHidesTheIntroOverlayThenAsksForASecondPress() {
        HomeFragment home = openHome();
        home.layout_tran.setVisibility(View.VISIBLE);

        // The first press only hides the visible overlay and leaves the exit flag unset.
        activity.onBackPressed();
        assertEquals(View.GONE, home.layout_tran.getVisibility());
        assertFalse(home.backPressedOnce);

        activity.onBackPressed();
        assertTrue(home.backPressedOnce);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // A second press after 2 s counts as a first press again.
        idle(3000);
        assertFalse(home.backPressedOnce);
    }

    @Test
    public void introLaterHidesTheOverlayAndNeverAlsoStoresTheChoice() {
        HomeFragment home = openHome();
        home.layout_tran.setVisibility(View.VISIBLE);
        idle(1000);
        // Later hides the overlay and leaves KEY_SHOW_INTRO true; never hides it and stores false.
        tap(home.layout_tran.findViewById(R.id.txt_later));
        idle(1000);
        assertEquals(View.GONE, home.layout_tran.getVisibility());
        assertTrue(PrefsHelper.getBoolean("KEY_SHOW_INTRO", true));

        home.layout_tran.setVisibility(View.VISIBLE);
        idle(1000);
        tap(home.layout_tran.findViewById(R.id.txt_never));
        idle(1000);
        assertEquals(View.GONE, home.layout_tran.getVisibility());
        assertFalse(PrefsHelper.getBoolean("KEY_SHOW_INTRO", true));
    }

    @Test
    public void freeUserGetsTheNativeAdSlotAndThePremiumIcon() {
        HomeFragment home = openHome();

        assertFalse(home.isPremium);
        assertEquals(View.VISIBLE, home.img_premium.getVisibility());
        assertEquals(View.VISIBLE, home.img_store.getVisibility());
        assertEquals(View.VISIBLE, home.img_gift_new.getVisibility());
        // The native ad view is placed in the ad slot.
        assertEquals(View.VISIBLE, home.layoutAds.getVisibility());
        // Exactly one child in the slot: the native ad view.
        assertEquals(1, home.layoutAds.getChildCount());
    }

    @Test
    public void premiumUserSeesNoAdSlotAndATryNowButton() {
        // Initialised here because resetStatics nulled the preferences and the premium flag must
        // be written before MainActivity starts.
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putBoolean("KEY_PREMIUM", true);
        HomeFragment home = openHome();

        assertTrue(home.isPremium);
        assertEquals(View.GONE, home.layoutAds.getVisibility());
        assertEquals(View.GONE, home.img_premium.getVisibility());
        assertEquals(View.GONE, home.img_gift_new.getVisibility());
        // For premium the unlock card reads try now, and the ad slot, premium icon and gift are
        // all gone.
        assertEquals(home.getString(R.string.try_now), ((TextView) home.buttonUnlock).getText().toString());
    }
}
