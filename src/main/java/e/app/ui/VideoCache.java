package e.app.ui;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * One video cache per process (a cache directory may only be opened once), in the app's cache dir.
 */
public final class VideoCache {
    public static final VideoCache INSTANCE = new VideoCache();
    private static final long MAX_BYTES = 100L * 1024 * 1024;
    private SimpleCache cache;

    public synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "gocross_video"), new LeastRecentlyUsedCacheEvictor(MAX_BYTES));
        }
        return cache;
    }
}
