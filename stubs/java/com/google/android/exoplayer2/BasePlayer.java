// Stand-in for com.google.android.exoplayer2.BasePlayer (ExoPlayer 2.12, not on Maven Central).
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {
    @Override
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
    }
}
