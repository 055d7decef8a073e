/*
 * Drives the photo editor end to end under Robolectric. Every test builds MainActivity and writes
 * an 80x60 red PNG to the cache directory. It registers PhotoProvider under the MediaStore
 * authority so the app's image query returns that one file, then taps from Home into the gallery
 * and on to StickerEditor2Fragment. openGallery, openEditor and openReadyEditor form a chain in
 * which each calls the one before and adds a step, and pickTool then opens a tool by its position
 * in the bar. The static photoPath links the test that writes the file to the provider that
 * reports it, so it must be set before the provider is queried.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.tap;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Home -> btn_edit -> gallery -> photo tap -> editor, with a photo the test writes and lists through MediaStore. In
 * native graphics, the start command's mode, where the real BitmapFactory decodes the photo's file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Set by openGallery; the later helpers and the tests read the current screen through its
     * support delegate's top fragment.
     */
    private MainActivity activity;
    /**
     * Static because PhotoProvider is built by Robolectric, not by the test, and needs the path
     * for its cursor row; written in openGallery before the provider is created.
     */
    private static String photoPath;

    /** Answers the MediaStore image query with the one photo the test wrote. */
    public static class PhotoProvider extends ContentProvider {
        /**
         * Needs no setup, since each query reads photoPath afresh.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores uri, selection, arguments and sort order, so every image query the app makes
         * sees exactly the test photo.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // MatrixCursor.addRow throws IllegalArgumentException unless the caller's projection
            // has exactly seven columns, and the values land by position in that order; the last
            // value, "Test", is what galleryListsPhotosAndFolders later reads as the folder title.
            cursor.addRow(new Object[]{1, "photo.png", photoPath, new File(photoPath).length(), 1L, "7", "Test"});
            return cursor;
        }
        /**
         * Every URI reports PNG, matching the file openGallery writes.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Returns the gallery once it lists a photo, or after its retry loop runs out with the list
     * still empty.
     */
    private BackgroundFragment openGallery() throws Exception {
        // Zeroed as in HomeFragmentTest, so a wall-clock guard does not treat an ad shown during
        // start-up as recent.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granted before the edit tap, so the gallery's storage check passes without a request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(activity.getCacheDir(), "photo.png");
        // The exposure tests compare the red channel of a pixel of this bitmap against 255, and
        // photoTapOpens... checks the 80x60 size.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the decoded pixels keep red at 255, which the cancel test relies
            // on.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photoPath = photo.getPath();
        // Queries on MediaStore content URIs now reach PhotoProvider, which already has photoPath.
        Robolectric.buildContentProvider(PhotoProvider.class).create(MediaStore.AUTHORITY);
        // Lets the start-up work settle before Home's view is used.
        idle(3000);
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        tap(home.getView().findViewById(R.id.btn_edit));
        idle(1000);
        BackgroundFragment gallery = (BackgroundFragment) activity.getSupportDelegate().getTopFragment();
        // Sleeps 50 ms and idles the looper at most 20 times, stopping as soon as allPhotoPaths
        // has an entry.
        for (int i = 0; i < 20 && gallery.allPhotoPaths.isEmpty(); i++) { Thread.sleep(50); idle(1000); }
        return gallery;
    }

    private StickerEditor2Fragment openEditor() throws Exception {
        BackgroundFragment gallery = openGallery();
        RecyclerView grid = gallery.getView().findViewById(R.id.recyclerPhoto);
        // The grid is measured and laid out by hand; without a layout,
        // findViewHolderForAdapterPosition has no holder to return for position 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // Position 0 is the single photo PhotoProvider reports.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Gives the transition to the editor time on the looper before the top fragment is read.
        idle(2000);
        return (StickerEditor2Fragment) activity.getSupportDelegate().getTopFragment();
    }

    @Test
    public void galleryListsPhotosAndFolders() throws Exception {
        BackgroundFragment gallery = openGallery();
        // The first listed path is the provider's only row.
        assertEquals(photoPath, gallery.allPhotoPaths.get(0));
        // The photo's own folder sits at position 1, and it is picked below.
        assertEquals(2, gallery.folderAdapter.getItemCount());
        gallery.folderButton.performClick();
        assertEquals(android.view.View.VISIBLE, gallery.folderLayout.getVisibility());
        gallery.folderRecycler.measure(0, 0);
        gallery.folderRecycler.layout(0, 0, 1080, 400);
        // Picking that folder sets the title from the row, closes the folder panel and selects the
        // folder's photo.
        gallery.folderRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Test", gallery.folderTitle.getText().toString());
        assertEquals(android.view.View.GONE, gallery.folderLayout.getVisibility());
        assertEquals(photoPath, gallery.selectedPaths.get(0));
        // Back pops the gallery and returns to Home.
        gallery.toolbarBack.performClick();
        idle(1000);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void photoTapOpensTheEditorWithThePhotoWatermarkAndToolBar() throws Exception {
        // 80x60 is the size openGallery wrote, so the editor decoded the file at full size; the
        // tool bar holds seven entries, of which the other tests use positions 4 and 6.
        StickerEditor2Fragment editor = openReadyEditor();
        assertEquals(80, editor.originalBitmap.getWidth());
        assertEquals(60, editor.originalBitmap.getHeight());
        assertEquals(android.view.View.VISIBLE, editor.view_water.getVisibility());
        assertEquals(7, editor.rcv_main_edit.getAdapter().getItemCount());
    }

    /**
     * Returns only after the bitmap has decoded and the tool bar has its adapter, then idles
     * further so delayed setup finishes before a test acts.
     */
    private StickerEditor2Fragment openReadyEditor() throws Exception {
        StickerEditor2Fragment editor = openEditor();
        waitFor(1000, () -> editor.originalBitmap != null && editor.rcv_main_edit.getAdapter() != null);
        idle(3000);
        return editor;
    }

    /**
     * A 4000-pixel-wide layout gives every entry of the bar a view holder; the tap opens the
     * tool's panel at position.
     */
    private void pickTool(StickerEditor2Fragment editor, int position) {
        RecyclerView bar = editor.rcv_main_edit;
        bar.measure(0, 0);
        bar.layout(0, 0, 4000, 300);
        tap(bar.findViewHolderForAdapterPosition(position).itemView);
        idle(1000);
    }

    /**
     * Loading a stored value into the slider and confirming without a drag must leave the photo
     * and the undo stack alone.
     */
    @Test
    public void adjustItemLoadsItsValueAndConfirmWithoutAChangeCommitsNothing() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Position 4 opens the adjustment panel, whose list has six items.
        pickTool(editor, 4);
        RecyclerView items = editor.getView().findViewById(R.id.rcv_adjustment);
        assertEquals(6, items.getAdapter().getItemCount());
        // The value is put in the ThumbAdjustManager singleton before the item is tapped, so the
        // tap on item 2 is what moves it into the seek bar; the label is expected to read 75% at
        // progress 150.
        com.ralretia.heartandcrown.models.ThumbAdjustManager.getInstance().progressTemp = 150;
        items.measure(0, 0);
        items.layout(0, 0, 4000, 300);
        tap(items.findViewHolderForAdapterPosition(2).itemView);
        idle(1000);
        assertEquals(150, editor.seekBarAdjust.getProgress());
        assertEquals("75%", editor.tvPercent.getText().toString());
        // Kept so the confirm can be checked by object identity rather than by pixels.
        Bitmap before = editor.originalBitmap;
        // After the confirm, the bitmap must be the same object, the undo stack must be empty and
        // the panel must be closed.
        tap(editor.getView().findViewById(R.id.txt_ok_new));
        idle(1000);
        assertTrue(editor.originalBitmap == before);
        assertTrue(editor.undoStack.isEmpty());
        assertEquals(android.view.View.GONE, editor.view_adjustment.getVisibility());
    }

    /** Opens the adjustments, picks exposure and puts a finger on the left of the bar: exposure below the middle. */
    private void dragExposureDown(StickerEditor2Fragment editor) throws Exception {
        pickTool(editor, 4);
        RecyclerView items = editor.getView().findViewById(R.id.rcv_adjustment);
        items.measure(0, 0);
        items.layout(0, 0, 4000, 300);
        // Item 0 is the exposure entry.
        tap(items.findViewHolderForAdapterPosition(0).itemView);
        idle(1000);
        // Gives the seek bar a 1000-pixel width, so the tap has a position on the bar to turn into
        // progress.
        editor.seekBarAdjust.layout(0, 0, 1000, 40);
        tap(editor.seekBarAdjust);
        // Returns once backupBitmap is set, which the callers take as the drag having been
        // applied, before they confirm or cancel.
        waitFor(1000, () -> editor.backupBitmap != null);
    }

    @Test
    public void exposureDraggedDownAndConfirmedDarkensThePhotoAndPushesUndo() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        dragExposureDown(editor);
        tap(editor.getView().findViewById(R.id.txt_ok_new));
        idle(1000);
        // The sampled pixel started at red 255 and must fall below 200; one undo entry is pushed
        // for the commit.
        assertTrue(Color.red(editor.originalBitmap.getPixel(5, 5)) < 200);
        assertEquals(1, editor.undoStack.size());
    }

    @Test
    public void exposureDraggedThenCancelledIsNotCommittedByALaterConfirm() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        Bitmap before = editor.originalBitmap;
        dragExposureDown(editor);
        // Cancel after the drag; the later plain confirm must not pick up the dragged value left
        // behind.
        tap(editor.getView().findViewById(R.id.txt_cancel_new));
        idle(1000);
        // The user opens the adjustments again and confirms without touching the slider.
        pickTool(editor, 4);
        tap(editor.getView().findViewById(R.id.txt_ok_new));
        idle(1000);
        // Identity and a red channel still at 255 show that the photo was never replaced or
        // darkened.
        assertTrue(editor.originalBitmap == before);
        assertEquals(255, Color.red(editor.originalBitmap.getPixel(5, 5)));
        assertTrue(editor.undoStack.isEmpty());
    }

    @Test
    public void rotateThenConfirmTurnsThePhotoAndUndoRedoSwapIt() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Captured before rotating, so a quarter turn shows as the width becoming the old height:
        // 80x60 turns into 60x80.
        int width = editor.originalBitmap.getWidth(), height = editor.originalBitmap.getHeight();
        // Position 6 opens the transform panel, whose bottom bar holds rotate and crop.
        pickTool(editor, 6);
        // BottomNavigationView.setSelectedItemId runs the selection listener just as a tap on the
        // item would.
        editor.bottom_tranform.setSelectedItemId(R.id.btn_rotate);
        waitFor(1000, () -> editor.editBitmap.getWidth() == height);
        tap(editor.getView().findViewById(R.id.txt_ok_new));
        idle(1000);
        assertEquals(height, editor.originalBitmap.getWidth());

        // Undo must bring back the width of 80 and redo the width of 60, so both steps swap whole
        // images.
        tap(editor.img_undo);
        idle(1000);
        assertEquals(width, editor.originalBitmap.getWidth());
        tap(editor.img_redu);
        idle(1000);
        assertEquals(height, editor.originalBitmap.getWidth());
    }

    @Test
    public void cropWithSquareRatioGivesASquareImage() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Crop mode, then the 1:1 ratio, then a 400x400 layout that gives the crop view a frame;
        // done should leave editBitmap square.
        pickTool(editor, 6);
        editor.bottom_tranform.setSelectedItemId(R.id.btn_crop);
        idle(1000);
        editor.botNav.setSelectedItemId(R.id.btn_1_1);
        editor.crop_imageview.measure(0, 0);
        editor.crop_imageview.layout(0, 0, 400, 400);
        tap(editor.img_done_new);
        waitFor(1000, () -> editor.editBitmap.getWidth() == editor.editBitmap.getHeight());
    }

    @Test
    public void holdingPreviewShowsTheOriginal() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // A down event at (2, 2) must show view_preview, and the up event 10 ms later must hide it
        // again.
        editor.btnPreview.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 2, 2, 0));
        assertEquals(android.view.View.VISIBLE, editor.view_preview.getVisibility());
        editor.btnPreview.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 2, 2, 0));
        assertEquals(android.view.View.GONE, editor.view_preview.getVisibility());
    }

    @Test
    public void eyeHidesTheBottomBar() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Each tap toggles previewMode, so the second tap brings it back to false.
        tap(editor.img_eye);
        idle(1000);
        assertTrue(editor.previewMode);
        tap(editor.img_eye);
        idle(1000);
        assertTrue(!editor.previewMode);
    }

    @Test
    public void watermarkChangesAndOffersRemoval() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Change swaps the drawable, checked through the resource id its shadow recorded.
        editor.img_change_water.performClick();
        assertEquals(R.drawable.v_water_2, shadowOf(editor.img_water.getDrawable()).getCreatedFromResId());
        idle(1000);
        // Removing the watermark shows a dialog whose textView30 action opens the paywall.
        editor.img_cancel_water.performClick();
        idle(1000);
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textView30).performClick();
        idle(1000);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
    }

    @Test
    public void saveOpensTheShareScreenWithTheEditedImage() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Save captures layout_save_image into the bitmap handed to SaveShareFragment.
        tap(editor.img_save);
        idle(1000);
        SaveShareFragment share = (SaveShareFragment) activity.getSupportDelegate().getTopFragment();
        // The capture is the fitted image area, which holds the edited photo.
        assertTrue(share.bitmap.getWidth() > 0);
        // The capture's width is that of layout_save_image, the photo view sits two levels below
        // it, and the view shows originalBitmap, so the capture holds the edited photo.
        assertEquals(editor.layout_save_image.getWidth(), share.bitmap.getWidth());
        assertEquals(editor.layout_save_image, editor.imgEdit.getParent().getParent());
        assertEquals(editor.originalBitmap, ((android.graphics.drawable.BitmapDrawable) editor.imgEdit.getDrawable()).getBitmap());
        // A free user's watermark lies in the captured area, over the photo.
        assertEquals(android.view.View.VISIBLE, editor.view_water.getVisibility());
        assertEquals(editor.layout_save_image, editor.view_water.getParent());
        assertTrue(editor.view_water.getWidth() > 0 && editor.view_water.getBottom() <= share.bitmap.getHeight());
        // The saved image holds the watermark's pixels (its placeholder pink) over the red photo.
        int x = editor.view_water.getLeft() + editor.view_water.getWidth() / 2;
        int y = editor.view_water.getTop() + editor.view_water.getHeight() / 2;
        assertEquals(0xFFF8BBD0, share.bitmap.getPixel(x, y));
    }

    @Test
    public void saveWithAProFilterAsksForPremiumOrVideo() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // One pro filter in filterPro makes save stay in the editor and show a dialog listing that
        // filter, whose premium button opens the paywall.
        editor.filterPro.add(new com.ralretia.heartandcrown.models.FilterModel("Pro", 3, false));
        tap(editor.img_save);
        idle(1000);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof StickerEditor2Fragment);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView filters = dialog.findViewById(R.id.rv_filter_pro);
        assertEquals(1, filters.getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_update_premium).performClick();
        idle(1000);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
    }

    @Test
    public void backAsksBeforeLeavingTheEditor() throws Exception {
        StickerEditor2Fragment editor = openReadyEditor();
        // Back asks first; the cast requires a platform AlertDialog, whose positive button leaves
        // for the gallery.
        activity.onBackPressed();
        idle(1000);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof BackgroundFragment);
    }
}
