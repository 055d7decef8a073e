// Stand-in for com.google.android.exoplayer2.upstream.DataSource (ExoPlayer 2.12, not on Maven Central).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
