package app.image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache implements ImageCache {

    public static BitmapMemoryCache instance;

    public LruCache<String, Bitmap> cache;

    static {
        // One eighth of the VM's maximum heap, in bytes
        instance = new BitmapMemoryCache((int)(Runtime.getRuntime().maxMemory() / 8));
    }

    public BitmapMemoryCache(int maxSizeInBytes) {

        cache = new LruCache<String, Bitmap>(maxSizeInBytes) {

            // Entries are weighed by their pixel data size in bytes
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // Includes any row padding, in bytes like the cache limit: a 100x50 ARGB_8888
                // bitmap weighs 400*50 = 20000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };


    }

    /**
     * Returns the object built once when the class loads.
     */
    public static BitmapMemoryCache getInstance() {
        return instance;
    }
}
