/*
 * Robolectric tests for the saved-images screen, plus helpers that other fragment tests reuse.
 * emptyFolder, folder and image prepare the app folder on Robolectric's per-test storage.
 * openLibrary starts the app to Home, taps its saved-images button and waits until the background
 * scan has listed the expected number of files. Each test then works on MyLibraryFragment's images
 * list, its RecyclerView, or the long-press popup menu, which popupList and findList find through
 * the window list. The activity field is set by open and read by the assertions on the top
 * fragment.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.tap;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MyLibraryFragmentTest {

    /**
     * Set by open from the library's own activity, because the static openLibrary keeps no
     * reference.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before each test because AppConfig's statics and the app folder start from whatever
        // earlier tests left.
        emptyFolder();
    }

    /** A free user with storage granted and nothing in the app folder. */
    static void emptyFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the flows under test meet no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Static flags outlive a test, so each one is set back to a free, unlocked user here.
        AppConfig.isPremium = false;
        AppConfig.isFeatureLocked = false;
        clear(folder());
    }

    /**
     * Deletes depth-first: each subdirectory is emptied before its own delete, because File.delete
     * does not remove a non-empty directory. The directory passed in is emptied but kept.
     */
    static void clear(File dir) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) clear(f);
            f.delete();
        }
    }

    /** FileProvider keeps the roots it read first in a static cache; each test has new storage. */
    public static void resetFileProvider() {
        // The private static cache is read through reflection, so the field name must match the
        // one inside androidx FileProvider.
        java.util.Map<?, ?> cache = org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache");
        // Clearing the cache makes the next lookup read its roots again against this test's
        // storage.
        cache.clear();
    }

    static File folder() {
        // Reset before the storage root moves, so any provider lookup after this resolves against
        // the new root.
        resetFileProvider();
        // AppConfig's folder is fixed in the first test of the JVM, each test gets new storage: keep them one.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                new File(AppConfig.appFolderPath).getParentFile().getParentFile().toPath());
        // The storage root is set two levels above the app folder: for an app folder of
        // root/Pictures/App the root is root, so the same path lies inside this test's storage.
        // mkdirs then creates it, and does nothing if it already exists.
        File dir = new File(AppConfig.appFolderPath);
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes an 8 by 8 red image into the app folder under the given name. The bytes are PNG
     * whatever the extension, and the call to folder() first re-points storage.
     */
    static File image(String name) throws Exception {
        File file = new File(folder(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // try-with-resources closes the stream even when compress throws, so the file is written
        // out before the library scan reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Home, then its saved-images button; returns once the background scan has listed count files. */
    static MyLibraryFragment openLibrary(int count) throws Exception {
        MainActivity activity = startToHome();
        // The splash sets this from the stored purchase; set after it, the library opens without the interstitial.
        AppConfig.isAdShown = true;
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        tap(home.getView().findViewById(R.id.btn_camera));
        // images is checked for null first because the scan fills it in the background after the
        // fragment is shown. The size check ends the wait only once count files are listed.
        waitFor(100, () -> activity.getSupportDelegate().getTopFragment() instanceof MyLibraryFragment library
                && library.images != null && library.images.size() == count);
        // A short idle lets the RecyclerView lay out the listed items before tests ask for view
        // holders.
        idle(100);
        return (MyLibraryFragment) activity.getSupportDelegate().getTopFragment();
    }

    private MyLibraryFragment open(int count) throws Exception {
        MyLibraryFragment library = openLibrary(count);
        activity = (MainActivity) library.requireActivity();
        return library;
    }

    @Test
    public void savedImagesButtonListsSavedFilesNewestFirst() throws Exception {
        image("IMG_1000.jpg");
        image("IMG_3000.png");
        image("IMG_2000.jpg");
        // A non-image file in the folder has to be skipped, which is why three files are expected
        // and not four.
        new File(folder(), "notes.txt").createNewFile();

        MyLibraryFragment library = open(3);

        assertEquals(3, library.images.size());
        // The files are written in the order 1000, 3000, 2000, so an order by write time would
        // start with IMG_2000. IMG_3000 first and IMG_1000 last means the order follows the names
        // from high to low.
        assertEquals("IMG_3000.png", library.images.get(0).getName());
        assertEquals("IMG_1000.jpg", library.images.get(2).getName());
        // The adapter reports the same count as the list, which shows the scan result reached the
        // view.
        assertEquals(3, library.mRcvImage.getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderShowsTheEmptyBox() throws Exception {
        MyLibraryFragment library = open(0);

        assertEquals(0, library.images.size());
        // With no images, the empty box is shown in place of the list.
        assertEquals(View.VISIBLE, library.emptyBox.getVisibility());
    }

    @Test
    public void libraryWithTwoImagesShowsNoEmptyBox() throws Exception {
        image("IMG_1000.jpg");
        image("IMG_2000.jpg");

        // openLibrary is called directly because this test reads no activity.
        MyLibraryFragment library = openLibrary(2);

        assertEquals(View.GONE, library.emptyBox.getVisibility());
    }

    /**
     * Returns the item view at a position. The idle comes first because
     * findViewHolderForAdapterPosition returns null for a position that is not laid out yet.
     */
    private View item(MyLibraryFragment library, int position) {
        idle(100);
        return library.mRcvImage.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingAnImageOpensItsDetail() throws Exception {
        File file = image("IMG_1000.jpg");
        MyLibraryFragment library = open(1);

        // The click goes to img_lib inside the item, which is the view that opens the detail
        // screen.
        item(library, 0).findViewById(R.id.img_lib).performClick();
        idle(1000);

        MyPhotoDetail detail = (MyPhotoDetail) activity.getSupportDelegate().getTopFragment();
        // The detail shows the file's absolute path, which ties the opened screen to the tapped
        // file.
        assertEquals(file.getAbsolutePath(), detail.pathView.getText().toString());
    }

    /** The list of the long-press popup, found among the windows the app shows. */
    private static android.widget.ListView popupList() throws Exception {
        // WindowManagerGlobal is a hidden platform class, so its instance and its mViews list of
        // root views are reached by reflection.
        Object global = org.robolectric.util.ReflectionHelpers.callStaticMethod(
                Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> views = org.robolectric.util.ReflectionHelpers.getField(global, "mViews");
        // Walks the windows from the last added back to the first, so the newest popup is found
        // before any older list in the activity's own window.
        for (int i = views.size() - 1; i >= 0; i--) {
            android.widget.ListView list = findList(views.get(i));
            if (list != null) return list;
        }
        return null;
    }

    private static android.widget.ListView findList(View view) {
        // Depth-first search that returns the first ListView it meets, or null when the tree has
        // none.
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void longPressDeleteRemovesFileAndListItem() throws Exception {
        File older = image("IMG_1000.jpg");
        File newer = image("IMG_2000.jpg");
        MyLibraryFragment library = open(2);

        // Position 0 holds the newest file, IMG_2000, because the list runs by name from high to
        // low.
        item(library, 0).performLongClick();
        idle(100);
        android.widget.ListView menu = popupList();
        // Menu position 1 must be Delete. The title check makes a changed menu order fail here
        // instead of deleting through the wrong entry.
        assertEquals("Delete", ((android.view.MenuItem) menu.getAdapter().getItem(1)).getTitle().toString());
        menu.performItemClick(null, 1, menu.getAdapter().getItemId(1));
        idle(100);

        // Only the pressed file is gone; the older file and one list entry remain.
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, library.images.size());
        assertEquals(1, library.mRcvImage.getAdapter().getItemCount());
    }

    @Test
    public void longPressShareSendsTheFileThroughTheProvider() throws Exception {
        image("IMG_1000.jpg");
        MyLibraryFragment library = open(1);

        item(library, 0).performLongClick();
        idle(100);
        android.widget.ListView menu = popupList();
        // Position 2 of the popup menu is Share.
        menu.performItemClick(null, 2, menu.getAdapter().getItemId(2));
        idle(100);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        android.net.Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI carries the provider authority, not a file path, so the receiver reads
        // the image through FileProvider.
        assertEquals("com.ralretia.stickers.heart.crown.camera.photoeditor.provider", uri.getAuthority());
    }

    @Test
    public void longPressEditOpensTheEditor() throws Exception {
        image("IMG_1000.jpg");
        MyLibraryFragment library = open(1);

        item(library, 0).performLongClick();
        idle(100);
        android.widget.ListView menu = popupList();
        // Position 0 of the popup menu is Edit.
        menu.performItemClick(null, 0, menu.getAdapter().getItemId(0));
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof StickerEditor2Fragment);
    }

    @Test
    public void backReturnsHome() throws Exception {
        MyLibraryFragment library = open(0);

        library.btnBack.performClick();
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void giftIconShowsTheGiftLayout() throws Exception {
        MyLibraryFragment library = open(0);

        // No idle follows the click, so the gift layout's visibility is set directly by the click.
        library.icGift.performClick();

        assertEquals(View.VISIBLE, library.layoutGift.getVisibility());
    }

    @Test
    public void premiumIconOpensThePaywall() throws Exception {
        MyLibraryFragment library = open(0);

        library.getView().findViewById(R.id.ic_iap_gallery).performClick();
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
    }

    @Test
    public void editNowOpensTheBackgroundPicker() throws Exception {
        MyLibraryFragment library = open(0);

        tap(library.btn_edit_now);
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof BackgroundFragment);
    }
}
