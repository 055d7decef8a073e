// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2.12, not on Maven Central).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
