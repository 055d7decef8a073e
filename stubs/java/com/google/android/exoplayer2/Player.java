// Stand-in for com.google.android.exoplayer2.Player (ExoPlayer 2.12, not on Maven Central): the calls the
// cross-promotion screens make on a player.
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void setRepeatMode(int repeatMode);

    void play();

    void pause();
}
