package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import app.config2.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an edited picture as a JPEG into the app's DCIM folder (the one the library screen lists)
 * on a background task, then reports on the main thread whether it was saved and where.
 */
public class BitmapSaver {
    /** Told when a save has finished; the path is set even when the write failed. */
    public interface SaveListener {
        void showSaveInterstitial(boolean saved, String path);
    }

    private final Bitmap bitmap;
    private SaveListener callback;
    private File file;
    private boolean saved;

    private BitmapSaver(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static BitmapSaver from(Bitmap bitmap) {
        return new BitmapSaver(bitmap);
    }

    /** Picks a new file name in the app folder, AppConfig.appFolderPath. */
    public BitmapSaver prepare() {
        File dir = new File(AppConfig.appFolderPath);
        file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return this;
    }

    public BitmapSaver setCallback(SaveListener callback) {
        this.callback = callback;
        return this;
    }

    public void save(final Context context) {
        if (file == null) prepare();
        TaskManager.getInstance().execute(new TaskManager.TaskCallback() {
            @Override
            public void runInBackground() {
                saved = write();
            }

            @Override
            public void onFinished() {
                if (saved && context != null) {
                    MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                }
                if (callback != null) callback.showSaveInterstitial(saved, file.getAbsolutePath());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private boolean write() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
