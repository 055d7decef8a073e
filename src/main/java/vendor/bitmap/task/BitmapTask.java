package vendor.bitmap.task;

import android.graphics.Bitmap;

/** A pending job that hands over its bitmap when asked. */
public interface BitmapTask {
    interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    void requestBitmap(BitmapCallback callback);
}
