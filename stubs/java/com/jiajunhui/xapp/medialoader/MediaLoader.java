// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader, not on Maven Central): lists the device's photos
// from MediaStore, newest first, grouped into folders, off the main thread; the result comes back on it.
package com.jiajunhui.xapp.medialoader;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaLoader {
    private static final MediaLoader loader = new MediaLoader();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MediaLoader getLoader() {
        return loader;
    }

    public void loadPhotos(FragmentActivity activity, OnPhotoLoaderCallBack callBack) {
        executor.execute(() -> {
            PhotoResult result = queryPhotos(activity);
            mainHandler.post(() -> callBack.onResult(result));
        });
    }

    private PhotoResult queryPhotos(FragmentActivity activity) {
        List<PhotoItem> items = new ArrayList<>();
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                PhotoItem item = new PhotoItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4));
                items.add(item);
                String bucketId = cursor.getString(5);
                PhotoFolder folder = folders.get(bucketId);
                if (folder == null) {
                    folder = new PhotoFolder(bucketId, cursor.getString(6), item.getPath());
                    folders.put(bucketId, folder);
                }
                folder.getItems().add(item);
            }
        }
        return new PhotoResult(new ArrayList<>(folders.values()), items);
    }
}
