/*
 * Drives the daily gift from Home through two dialogs against a local content server. setUp starts
 * that server and calls nameNetworks on the application before each test. The test taps the gift
 * icon and waits for AppConfig.categories to fill. It then confirms the first dialog and reads the
 * unlocked sticker that Hawk has stored. Finally it confirms the second dialog and checks that the
 * gallery fragment is on top.
 */
package com.ralretia.heartandcrown.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.nameNetworks;
import static com.ralretia.heartandcrown.TestHost.startContentServer;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.tap;
import static com.ralretia.heartandcrown.TestHost.waitFor;

import android.app.Dialog;

import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.fragments.BackgroundFragment;
import com.ralretia.heartandcrown.fragments.HomeFragment;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config2.AppConfig;

/** Home's gift: the daily gift dialog hands out the first "Christmas" sticker of the content server. */
@RunWith(RobolectricTestRunner.class)
public class DialogGiftNewTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a fresh local content server.
        startContentServer();
        nameNetworks(RuntimeEnvironment.getApplication());
    }

    @Test
    public void giftOpensTheChristmasStickerAndUnlockOpensTheGallery() throws Exception {
        MainActivity activity = startToHome();
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        // The tap goes to the gift icon in Home's own view, which is the fragment on top after
        // startToHome.
        tap(home.getView().findViewById(R.id.img_gift_new));
        // The stickers arrive from the server while the first dialog is up.
        waitFor(100, () -> AppConfig.categories != null);

        // The latest dialog is taken only after the categories have arrived, so this is the first
        // gift dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.txt_open_now).performClick();
        idle(2000);

        // The unlocked sticker is read back from the Hawk key "lastStickerUnlock" and not from the
        // dialog.
        Sticker won = Hawk.get("lastStickerUnlock");
        assertEquals("fix-", won.getName());
        Dialog second = ShadowDialog.getLatestDialog();
        // A different dialog object that is showing proves the first confirm opened a second
        // dialog rather than reusing the first.
        assertTrue(second != first && second.isShowing());
        second.findViewById(R.id.txt_open_now).performClick();
        idle(1000);
        // Confirming the second dialog navigates, so the fragment on top of the activity's support
        // delegate changes to BackgroundFragment.
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof BackgroundFragment);
    }
}
