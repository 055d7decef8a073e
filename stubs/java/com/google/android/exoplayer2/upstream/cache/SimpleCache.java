// Stand-in for com.google.android.exoplayer2.upstream.cache.SimpleCache (ExoPlayer 2.12, not on Maven Central):
// a cache directory; the stand-in player writes nothing into it.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    private final File dir;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        dir = cacheDir;
        dir.mkdirs();
    }

    @Override
    public long getCacheSpace() {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) size += f.length();
        return size;
    }
}
