/*
 * Checks that DownloadStarter.startLoad scans AppConfig.appFolderPath, including subfolders, keeps
 * the image files, and delivers them to its callback sorted by name, newest first.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralretia.heartandcrown.models.MyImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DownloadStarterTest {
    /** My library: the saved photos in the app folder (and below it) are listed, newest name first. */
    @Test
    public void libraryListsSavedPhotosByNameDescending() throws Exception {
        File folder = new File(AppConfig.appFolderPath);
        new File(folder, "old").mkdirs();
        // notes.txt must be left out, and old/IMG_2.png checks that subfolders are searched.
        for (String name : new String[]{"IMG_1.jpg", "IMG_3.png", "notes.txt", "old/IMG_2.png"}) {
            assertTrue(new File(folder, name).createNewFile());
        }
        List<String> names = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The callback may come from another thread, so the latch lets the test wait up to 10
        // seconds for it.
        DownloadStarter.startLoad(images -> {
            for (MyImage image : images) names.add(image.getName());
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // IMG_3, IMG_2, IMG_1 shows the order comes from the file name alone, not from folder or
        // extension.
        assertEquals(List.of("IMG_3.png", "IMG_2.png", "IMG_1.jpg"), names);
    }
}
