// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelector (ExoPlayer 2.12, not on Maven Central).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
