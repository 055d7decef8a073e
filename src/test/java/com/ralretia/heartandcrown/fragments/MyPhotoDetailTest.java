/*
 * Robolectric tests for the photo detail screen, reached as a user would reach it. One image is
 * written to the emptied app folder, the library is opened through MyLibraryFragmentTest's
 * helpers, and the image is tapped. openDetail keeps the file, the library and the activity in
 * fields. That lets the assertions check the file on disk, the library's list and the top fragment
 * after the detail closes.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoDetailTest {

    private MainActivity activity;
    private MyLibraryFragment library;
    private File file;

    @Before
    public void setUp() {
        // Reuses the library test's reset, giving each test a free user and an empty folder.
        MyLibraryFragmentTest.emptyFolder();
    }

    /** Home -> saved images -> tap on the only image. */
    private MyPhotoDetail openDetail() throws Exception {
        file = MyLibraryFragmentTest.image("IMG_1000.jpg");
        library = MyLibraryFragmentTest.openLibrary(1);
        activity = (MainActivity) library.requireActivity();
        library.mRcvImage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_lib).performClick();
        // A longer idle than elsewhere, so the transition to the detail has finished before the
        // top fragment is read.
        idle(2500);
        return (MyPhotoDetail) activity.getSupportDelegate().getTopFragment();
    }

    @Test
    public void deleteAfterConfirmRemovesFileAndLibraryItem() throws Exception {
        MyPhotoDetail detail = openDetail();

        detail.deleteButton.performClick();
        idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the neutral button confirms the delete, while the positive button, used
        // in the next test, keeps the file.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1000);

        assertFalse(file.exists());
        // The library's list loses the entry too, and the detail closes back to the library.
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
    public void closeReturnsToTheLibrary() throws Exception {
        MyPhotoDetail detail = openDetail();

        detail.closeButton.performClick();
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof MyLibraryFragment);
    }
}
