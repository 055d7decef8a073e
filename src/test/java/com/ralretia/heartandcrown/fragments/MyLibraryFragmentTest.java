package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MyLibraryFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConfig.isAdShown = true;
        AppConfig.isFeatureLocked = false;
        for (File f : folder().listFiles()) f.delete();
    }

    static File folder() {
        // AppConfig's folder is fixed in the first test of the JVM, each test gets new storage: keep them one.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                new File(AppConfig.appFolderPath).getParentFile().getParentFile().toPath());
        File dir = new File(AppConfig.appFolderPath);
        dir.mkdirs();
        return dir;
    }

    static File image(String name) throws Exception {
        File file = new File(folder(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the background scan to report and its UI posts to run. */
    private MyLibraryFragment waitForLibrary(int count) throws Exception {
        MyLibraryFragment library = null;
        for (int i = 0; i < 100; i++) {
            idle(100);
            Object top = activity.getSupportDelegate().getTopFragment();
            if (top instanceof MyLibraryFragment) {
                library = (MyLibraryFragment) top;
                if (library.images != null && library.images.size() == count) break;
            }
            Thread.sleep(20);
        }
        idle(100);
        return library;
    }

    private MyLibraryFragment openLibrary(int count) throws Exception {
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        tap(home.getView().findViewById(R.id.btn_camera));
        return waitForLibrary(count);
    }

    @Test
    public void savedImagesButtonListsSavedFilesNewestFirst() throws Exception {
        image("IMG_1000.jpg");
        image("IMG_3000.png");
        image("IMG_2000.jpg");
        new File(folder(), "notes.txt").createNewFile();

        MyLibraryFragment library = openLibrary(3);

        assertEquals(3, library.images.size());
        assertEquals("IMG_3000.png", library.images.get(0).getName());
        assertEquals("IMG_1000.jpg", library.images.get(2).getName());
        assertEquals(3, library.mRcvImage.getAdapter().getItemCount());
        assertEquals(View.GONE == library.emptyBox.getVisibility(), false);
    }
}
