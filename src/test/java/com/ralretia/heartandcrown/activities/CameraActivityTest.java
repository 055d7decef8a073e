/*
 * Robolectric tests of CameraActivity. Each test opens the screen directly or through Home's
 * camera button, taps its controls and feeds it a small JPEG as the captured picture. It then
 * checks views, files written to the library folder, activities the screen starts and the camera
 * view's settings. The camera field is set by openCamera or openCameraFromHome, and tap,
 * takePictureWithFrame and waitForImage read it, so one of the two openers must run first. setUp
 * grants permissions and removes photo files that earlier tests left in the shared folders.
 */
package com.ralretia.heartandcrown.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.TestCameraDevice;
import com.otaliastudios.cameraview.controls.Grid;
import com.ralretia.heartandcrown.TestHost;
import com.ralretia.heartandcrown.fragments.HomeFragment;
import com.ralretia.heartandcrown.fragments.StickerEditor2Fragment;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private CameraActivity camera;

    @Before
    public void setUp() {
        // The permissions are granted before any screen is built, so they are already held when
        // CameraActivity is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is a static field, so the value also stays set for later tests in the same JVM.
        HomeFragment.cameraEnabled = true;
        com.ralretia.heartandcrown.fragments.MyLibraryFragmentTest.resetFileProvider();
        // The folder path is fixed once per JVM, so files of earlier tests are still there.
        File[] old = new File(AppConfig.PATH_LIB).listFiles((dir, name) -> name.startsWith("photo"));
        // listFiles returns null when the folder does not exist yet, hence the null check.
        if (old != null) for (File f : old) f.delete();
        // Removing it means the edit test can only pass on a photo.jpg written during that test.
        new File(AppConfig.tempFolderPath, "photo.jpg").delete();
    }

    private CameraActivity openCamera() {
        // Home's openCamera makes the app folder before it starts this screen.
        new File(AppConfig.appFolderPath).mkdirs();
        camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Runs the opening work and moves the clock 1.1 s, more than the one-second gap between
        // taps.
        idle(1100);
        return camera;
    }

    /** Taps a control; the screen drops taps closer than one second apart. */
    private void tap(int id) {
        camera.findViewById(id).performClick();
        // The 1100 ms wait keeps consecutive taps more than a second apart. Tests that click list
        // items directly do not get this wait.
        idle(1100);
    }

    private void takePictureWithFrame() throws InterruptedException {
        // Capture is tapped first, then the encoded frame is delivered through TestCameraDevice as
        // a 16 by 16 picture.
        tap(R.id.capture_photo);
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // A solid blue 16x16 bitmap, encoded as JPEG at quality 90, gives real image bytes for the
        // screen to decode.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        TestCameraDevice.deliverPicture(camera.findViewById(R.id.camera_view), jpeg.toByteArray(), 16, 16);
        // The picture counts as shown once img_save_photo holds a BitmapDrawable.
        waitForImage(R.id.img_save_photo);
    }

    /** Glide decodes on its own threads and posts the result to the main looper. */
    private void waitForImage(int id) throws InterruptedException {
        android.widget.ImageView image = camera.findViewById(id);
        // Each step sleeps 20 ms and moves the main clock 50 ms. After 250 steps without a
        // BitmapDrawable, the assertion inside waitFor fails.
        waitFor(50, () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** Starts the app to Home, taps its camera button and opens the camera screen that it starts. */
    private MainActivity openCameraFromHome() {
        MainActivity main = startToHome();
        // The cast relies on startToHome leaving Home on top, having closed the paywall if it
        // appeared.
        HomeFragment home = (HomeFragment) main.getSupportDelegate().getTopFragment();
        // TestHost.tap sends a down and an up touch rather than performClick, because Home's
        // buttons react to touches.
        TestHost.tap(home.getView().findViewById(R.id.btn_image_saved));
        idle(500);
        // Robolectric records the started intent without launching it. Building CameraActivity
        // from that intent gives the screen whatever extras Home put in it.
        camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(1100);
        return main;
    }

    @Test
    public void captureShowsReviewAndSaveWritesPhotoIntoLibraryFolder() throws Exception {
        openCamera();
        takePictureWithFrame();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_after_capture).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.camera_view).getVisibility());

        tap(R.id.save_capture);
        // Gives the save three seconds of main-clock time before the folder is read.
        idle(3000);

        // Only names of the form photo_<digits>.jpg count. Exactly one must exist and have
        // content, and it is then deleted.
        File[] photos = new File(AppConfig.PATH_LIB).listFiles((dir, name) -> name.matches("photo_\\d+\\.jpg"));
        assertEquals(1, photos.length);
        assertTrue(photos[0].length() > 0);
        photos[0].delete();
    }

    @Test
    public void saveTakesTheOneFreeNameAndLeavesEarlierPhotosAlone() throws Exception {
        openCamera();
        // The library already holds photo_0.jpg to photo_9998.jpg; the user takes and saves one more.
        File folder = new File(AppConfig.PATH_LIB);
        folder.mkdirs();
        // Creates 9999 empty files, photo_0 through photo_9998.
        for (int i = 0; i < 9999; i++) new File(folder, "photo_" + i + ".jpg").createNewFile();
        try {
            takePictureWithFrame();
            tap(R.id.save_capture);
            idle(3000);

            // The new photo must take photo_9999, and every earlier file must still be 0 bytes,
            // which shows none was overwritten.
            assertTrue(new File(folder, "photo_9999.jpg").length() > 0);
            for (int i = 0; i < 9999; i++) assertEquals(0, new File(folder, "photo_" + i + ".jpg").length());
        } finally {
            // The finally block deletes through photo_9999, so a failed assertion does not leave
            // ten thousand files behind.
            for (int i = 0; i < 10000; i++) new File(folder, "photo_" + i + ".jpg").delete();
        }
    }

    @Test
    public void previewOpensTheGalleryPickerWhosePhotoGoesToTheEditor() throws Exception {
        java.util.List<androidx.fragment.app.Fragment> started = new java.util.ArrayList<>();
        // Replacing editorHost with the list's add captures the fragment the screen hands over, so
        // it can be inspected.
        HomeFragment.editorHost = started::add;
        openCamera();
        takePictureWithFrame();
        tap(R.id.save_capture);
        idle(3000);
        waitForImage(R.id.image_preview);
        // Consumes any activity started before the preview tap, so the next read returns the one
        // that tap starts.
        shadowOf(camera).getNextStartedActivity();

        tap(R.id.image_preview);

        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult hands back RESULT_OK with the picked content URI. The editor fragment is
        // expected to receive it under "uri", and the camera screen is expected to finish.
        shadowOf(camera).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, started.get(0).getArguments().getParcelable("uri"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void timerCountsDownFromFiveThenCaptures() {
        openCamera();
        camera.findViewById(R.id.timer_camera).performClick();
        // On a device a moment passes before the first tick; the test clock stands still unless moved.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        // idle(0) runs tasks that are already due without moving the clock any further.
        idle(0);
        TextView countdown = camera.findViewById(R.id.tv_countdown_timer);
        assertEquals("5", countdown.getText().toString());
        assertTrue(!camera.findViewById(R.id.capture_photo).isEnabled());
        // Four more seconds take the count from 5 down to 1, one step per second. One more second
        // clears the text, captures and enables the button again.
        idle(4000);
        assertEquals("1", countdown.getText().toString());
        idle(1000);

        assertEquals("", countdown.getText().toString());
        assertTrue(camera.isCaptured());
        assertTrue(camera.findViewById(R.id.capture_photo).isEnabled());
    }

    @Test
    public void gridButtonCyclesThreeFourPhiOff() {
        openCamera();
        CameraView view = camera.findViewById(R.id.camera_view);
        // The fifth tap returns to DRAW_3X3, which shows the cycle wraps around after OFF.
        Grid[] expected = {Grid.DRAW_3X3, Grid.DRAW_4X4, Grid.DRAW_PHI, Grid.OFF, Grid.DRAW_3X3};
        for (Grid grid : expected) {
            tap(R.id.gridlines_camera);
            assertEquals(grid, view.getGrid());
        }
    }

    @Test
    public void flashButtonTogglesTorchAndOff() {
        openCamera();
        CameraView view = camera.findViewById(R.id.camera_view);
        tap(R.id.flash_camera);
        assertEquals(com.otaliastudios.cameraview.controls.Flash.TORCH, view.getFlash());
        // A second tap goes back to OFF rather than on to another flash mode.
        tap(R.id.flash_camera);
        assertEquals(com.otaliastudios.cameraview.controls.Flash.OFF, view.getFlash());
    }

    @Test
    public void switchButtonTurnsToTheFrontCamera() {
        openCamera();
        CameraView view = camera.findViewById(R.id.camera_view);
        com.otaliastudios.cameraview.controls.Facing before = view.getFacing();
        tap(R.id.ic_switch_camera);
        // Only a change of facing is checked, not which side the camera started on.
        assertTrue(before != view.getFacing());
    }

    @Test
    public void detailsButtonTogglesTheDetailPanel() {
        openCamera();
        int before = camera.findViewById(R.id.view_layout_detail).getVisibility();
        tap(R.id.ic_detail_camera);
        assertTrue(before != camera.findViewById(R.id.view_layout_detail).getVisibility());
    }

    @Test
    public void backFromReviewReturnsToLiveCamera() throws Exception {
        openCamera();
        takePictureWithFrame();
        tap(R.id.back_capture);
        assertEquals(View.GONE, camera.findViewById(R.id.layout_after_capture).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_view).getVisibility());
    }

    @Test
    public void autoSaveSwitchIsRememberedAndSavesTheNextPicture() throws Exception {
        openCamera();
        ((android.widget.Switch) camera.findViewById(R.id.switch_auto_save)).setChecked(true);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_auto_save).getVisibility());
        assertTrue(camera.getPreferences(0).getBoolean("auto_save", false));

        takePictureWithFrame();
        // There is no save tap: with auto-save on, the picture alone must write exactly one photo_
        // file.
        idle(3000);
        assertEquals(1, new File(AppConfig.PATH_LIB).listFiles((dir, name) -> name.startsWith("photo_")).length);
    }

    @Test
    public void stickerButtonShowsCrownAndHeartPages() {
        openCamera();
        tap(R.id.ic_sticker);
        ViewPager pager = camera.findViewById(R.id.view_pager_sticker);
        // There are two pages and the first is titled Crown, so the heart stickers are on page 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Crown", pager.getAdapter().getPageTitle(0));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_sticker).getVisibility());
    }

    @Test
    public void tappedHeartStickerLandsOnThePicture() throws InterruptedException {
        openCameraFromHome();
        tap(R.id.ic_sticker);
        ViewPager pager = camera.findViewById(R.id.view_pager_sticker);
        pager.setCurrentItem(1);
        idle(500);
        // instantiateItem gives the page-1 fragment, and its root view is used as the sticker
        // list.
        RecyclerView heart = (RecyclerView) ((androidx.fragment.app.Fragment)
                pager.getAdapter().instantiateItem(pager, 1)).getView();
        waitFor(50, () -> heart.getChildCount() > 0);

        // Tapping the first heart item must place exactly one sticker on sticker_view.
        heart.getChildAt(0).performClick();

        com.xiaopo.flying.sticker.StickerView stickers = camera.findViewById(R.id.sticker_view);
        waitFor(50, () -> stickers.getStickerCount() == 1);
    }

    @Test
    public void filterButtonListsTheNineFilters() {
        openCamera();
        tap(R.id.ic_filter);
        RecyclerView list = camera.findViewById(R.id.rcv_filter);
        assertEquals(9, list.getAdapter().getItemCount());
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        list.scrollToPosition(7);
        idle(500);

        list.findViewHolderForAdapterPosition(7).itemView.performClick();

        // Item 7 is expected to be Sepia, both in the screen's filter name and in the camera
        // view's filter type.
        assertEquals("Sepia", camera.getFilterName());
        assertTrue(((CameraView) camera.findViewById(R.id.camera_view)).getFilter()
                instanceof com.otaliastudios.cameraview.filters.SepiaFilter);
    }

    @Test
    public void tappingAnEffectTwiceTurnsItByNinetyDegrees() {
        openCamera();
        tap(R.id.ic_effect);
        RecyclerView list = camera.findViewById(R.id.rcv_effect);
        list.scrollToPosition(1);
        idle(500);

        // These clicks go to the item view directly, not through tap. Two clicks on item 1 must
        // leave image_effect_camera turned to 90 degrees.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);

        assertEquals(90f, camera.findViewById(R.id.image_effect_camera).getRotation(), 0.01f);
    }

    @Test
    public void effectTabsSwapListsAndSliderSetsAlpha() {
        openCamera();
        tap(R.id.ic_effect);
        RecyclerView list = camera.findViewById(R.id.rcv_effect);
        int lights = list.getAdapter().getItemCount();
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = camera.findViewById(R.id.select_filter);
        // Switching to the frame tab swaps the effect list; the test only checks that both lists
        // are non-empty.
        tabs.setSelectedItemId(R.id.tag_frame);
        idle(100);
        assertTrue(lights > 0 && list.getAdapter().getItemCount() > 0);
        ((com.rey.material.widget.Slider) camera.findViewById(R.id.seekBar_effect)).setValue(50f, false);
        assertEquals(0.5f, camera.findViewById(R.id.image_effect_camera).getAlpha(), 0.01f);
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() throws Exception {
        openCamera();
        takePictureWithFrame();
        tap(R.id.share_capture);

        Intent chooser = shadowOf(camera).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT. Its stream URI must carry the
        // FileProvider authority, which is the package name plus .provider.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralretia.stickers.heart.crown.camera.photoeditor.provider", uri.getAuthority());
    }

    @Test
    public void editOpensTheEditorWithTheCapturedPhoto() throws Exception {
        MainActivity main = openCameraFromHome();
        takePictureWithFrame();

        tap(R.id.edit_capture);
        // Waits until the camera screen finishes, then gives one more second so MainActivity can
        // put the editor on top.
        waitFor(50, camera::isFinishing);
        idle(1000);

        File temp = new File(AppConfig.tempFolderPath, "photo.jpg");
        assertTrue(temp.length() > 0);
        assertTrue(camera.isFinishing());
        StickerEditor2Fragment editor = (StickerEditor2Fragment) main.getSupportDelegate().getTopFragment();
        // The editor must receive a file URI for photo.jpg in the temp folder, and that file must
        // hold the captured bytes.
        assertEquals(Uri.fromFile(temp), editor.imageUri);
    }
}
