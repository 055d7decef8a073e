package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoDetailTest {

    private MainActivity activity;
    private MyLibraryFragment library;
    private File file;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConfig.isPremium = false;
        AppConfig.isFeatureLocked = false;
        MyLibraryFragmentTest.clear(MyLibraryFragmentTest.folder());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Home -> saved images -> tap on the only image. */
    private MyPhotoDetail openDetail() throws Exception {
        file = MyLibraryFragmentTest.image("IMG_1000.jpg");
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        // The splash sets this from the stored purchase; set after it, the library opens without the interstitial.
        AppConfig.isAdShown = true;
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        MyLibraryFragmentTest.tap(home.getView().findViewById(R.id.btn_camera));
        for (int i = 0; i < 100 && (library == null || library.images == null || library.images.size() != 1); i++) {
            idle(100);
            Object top = activity.getSupportDelegate().getTopFragment();
            if (top instanceof MyLibraryFragment) library = (MyLibraryFragment) top;
            Thread.sleep(20);
        }
        idle(100);
        library.mRcvImage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_lib).performClick();
        idle(2500);
        return (MyPhotoDetail) activity.getSupportDelegate().getTopFragment();
    }

    @Test
    public void deleteAfterConfirmRemovesFileAndLibraryItem() throws Exception {
        MyPhotoDetail detail = openDetail();

        detail.deleteButton.performClick();
        idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1000);

        assertFalse(file.exists());
        assertEquals(0, library.images.size());
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof MyLibraryFragment);
    }

    @Test
    public void deleteDialogNoKeepsTheFile() throws Exception {
        MyPhotoDetail detail = openDetail();

        detail.deleteButton.performClick();
        idle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);

        assertTrue(file.exists());
        assertEquals(1, library.images.size());
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() throws Exception {
        MyPhotoDetail detail = openDetail();

        detail.shareButton.performClick();
        idle(100);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        android.net.Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralretia.stickers.heart.crown.camera.photoeditor.provider", uri.getAuthority());
    }

    @Test
    public void closeReturnsToTheLibrary() throws Exception {
        MyPhotoDetail detail = openDetail();

        detail.closeButton.performClick();
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof MyLibraryFragment);
    }
}
