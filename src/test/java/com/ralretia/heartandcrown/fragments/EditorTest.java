package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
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
import java.time.Duration;

/** Home -> btn_edit -> gallery -> photo tap -> editor, with a photo the test writes and lists through MediaStore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private MainActivity activity;
    private static String photoPath;

    /** Answers the MediaStore image query with the one photo the test wrote. */
    public static class PhotoProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "photo.png", photoPath, new File(photoPath).length(), 1L, "7", "Test"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A finger down and up on the view (Home's buttons answer touches, not clicks). */
    static void tap(android.view.View view) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 2, 2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 2, 2, 0));
    }

    private BackgroundFragment openGallery() throws Exception {
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photoPath = photo.getPath();
        Robolectric.buildContentProvider(PhotoProvider.class).create(MediaStore.AUTHORITY);
        idle(3);
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        tap(home.getView().findViewById(R.id.btn_edit));
        idle(1);
        BackgroundFragment gallery = (BackgroundFragment) activity.getSupportDelegate().getTopFragment();
        for (int i = 0; i < 20 && gallery.allPhotoPaths.isEmpty(); i++) { Thread.sleep(50); idle(1); }
        return gallery;
    }

    private StickerEditor2Fragment openEditor() throws Exception {
        BackgroundFragment gallery = openGallery();
        RecyclerView grid = gallery.getView().findViewById(R.id.recyclerPhoto);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2);
        return (StickerEditor2Fragment) activity.getSupportDelegate().getTopFragment();
    }

    @Test
    public void galleryListsPhotosAndFolders() throws Exception {
        BackgroundFragment gallery = openGallery();
        assertEquals(photoPath, gallery.allPhotoPaths.get(0));
        assertEquals(2, gallery.folderAdapter.getItemCount());
    }

    @Test
    public void photoTapOpensTheEditorWithThePhoto() throws Exception {
        StickerEditor2Fragment editor = openEditor();
        assertNotNull(editor.originalBitmap);
    }
}
