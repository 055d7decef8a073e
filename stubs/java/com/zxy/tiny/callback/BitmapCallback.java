// Stand-in for Tiny (com.zxy.android:tiny, not on Maven Central): the compression callback.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
