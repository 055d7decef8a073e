// Stand-in for com.google.android.exoplayer2.upstream.cache.Cache (ExoPlayer 2.12, not on Maven Central).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
    long getCacheSpace();
}
