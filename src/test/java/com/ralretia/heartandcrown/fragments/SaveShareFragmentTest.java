/*
 * Robolectric tests for the save and share screen. openSaveScreen starts the app to Home and opens
 * SaveShareFragment over it with a 20 by 30 green bitmap made in the test. Each test then taps the
 * screen's views and checks the files written into the app folder, the started intents and the top
 * fragment. setUp resets AppConfig's static flags and empties the folder through
 * MyLibraryFragmentTest, because statics and the folder path outlive a single test.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.tap;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SaveShareFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Storage permissions are granted so the save flow does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every flag a previous test may have left set goes back to its free-user value.
        AppConfig.isAdShown = false;
        AppConfig.isPremium = false;
        AppConfig.isFeatureLocked = false;
        AppConfig.isRewardGranted = false;
        AppConfig.isSyncing = false;
        MyLibraryFragmentTest.clear(MyLibraryFragmentTest.folder());
    }

    private Object top() {
        return activity.getSupportDelegate().getTopFragment();
    }

    /**
     * Home, then the save screen as the editor's save opens it, with a bitmap the test makes. (The editor's own img_save
     * is not used: under Robolectric its canvas keeps a zero size, so the capture it passes here fails.)
     */
    private SaveShareFragment openSaveScreen() throws Exception {
        activity = startToHome();
        HomeFragment home = (HomeFragment) top();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(20, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GREEN);
        // The screen is opened through Home's openFragment, so back and the end of a save return
        // to Home.
        home.openFragment(new SaveShareFragment(bitmap));
        idle(1000);
        return (SaveShareFragment) top();
    }

    /**
     * Lists only the .jpg files in the app folder, the type the save writes.
     */
    private File[] saved() {
        return MyLibraryFragmentTest.folder().listFiles((dir, name) -> name.endsWith(".jpg"));
    }

    @Test
    public void saveWritesThePictureIntoTheAppFolderAndReturnsHome() throws Exception {
        SaveShareFragment screen = openSaveScreen();
        assertTrue(screen.bitmap != null);

        tap(screen.viewSave);
        // Both the written file and the return to Home happen after the tap, so the wait checks
        // both.
        waitFor(50, () -> saved().length == 1 && top() instanceof HomeFragment);

        assertEquals(1, saved().length);
        // The saved name must be IMG_, then digits only, then .jpg.
        assertTrue(saved()[0].getName().matches("IMG_\\d+\\.jpg"));
        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void shareSavesThenSendsTheFileThroughTheProvider() throws Exception {
        SaveShareFragment screen = openSaveScreen();

        tap(screen.viewShare);
        // Share saves first. savedFilePath becomes non-null once the file is written, and the idle
        // after it lets the chooser start.
        waitFor(50, () -> screen.savedFilePath != null);
        idle(100);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI goes through the app's FileProvider authority rather than a file path.
        assertEquals("com.ralretia.stickers.heart.crown.camera.photoeditor.provider", uri.getAuthority());
        assertTrue(new File(screen.savedFilePath).exists());
    }

    @Test
    public void tappingThePictureShowsTheFullPreviewAndCancelHidesIt() throws Exception {
        SaveShareFragment screen = openSaveScreen();

        // A tap on the transformation layout opens the full preview, and img_cancel hides it
        // again.
        screen.transformationLayout.performClick();
        idle(100);
        assertEquals(View.VISIBLE, screen.view_image.getVisibility());

        screen.getView().findViewById(R.id.img_cancel).performClick();
        idle(100);
        assertEquals(View.GONE, screen.view_image.getVisibility());
    }

    @Test
    public void premiumIconOpensThePaywall() throws Exception {
        SaveShareFragment screen = openSaveScreen();

        screen.img_premium.performClick();
        idle(1000);

        assertTrue(top() instanceof IAPFragment);
    }

    @Test
    public void backClosesTheSaveScreen() throws Exception {
        openSaveScreen();

        ((SaveShareFragment) top()).getView().findViewById(R.id.btn_back).performClick();
        idle(1000);

        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void rateDialogIsShownOnlyOncePerRun() throws Exception {
        SaveShareFragment screen = openSaveScreen();
        // Opening the save screen shows exactly one dialog, the rate dialog, which is dismissed
        // before leaving.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        screen.getView().findViewById(R.id.btn_back).performClick();
        idle(1000);

        ((HomeFragment) top()).openFragment(new SaveShareFragment(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)));
        idle(1000);

        // Opening the screen a second time in the same test shows no new dialog, so the shown
        // count stays at 1.
        assertTrue(top() instanceof SaveShareFragment);
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }
}
