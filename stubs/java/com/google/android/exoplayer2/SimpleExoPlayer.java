// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.12, not on Maven Central).
// It decodes nothing: it keeps the prepared source, the play/pause state and a playback position that
// advances with the clock while playing.
package com.google.android.exoplayer2;

import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer extends BasePlayer {
    private MediaSource source;
    private boolean playWhenReady;
    private boolean released;
    private int repeatMode = REPEAT_MODE_OFF;
    private long basePosition;
    private long playingSince;

    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        basePosition = 0;
        playingSince = SystemClock.elapsedRealtime();
    }

    public MediaSource getMediaSource() {
        return source;
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (released || play == playWhenReady) return;
        basePosition = getCurrentPosition();
        playingSince = SystemClock.elapsedRealtime();
        playWhenReady = play;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        basePosition = Math.max(0, positionMs);
        playingSince = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        boolean running = playWhenReady && source != null && !released;
        return basePosition + (running ? SystemClock.elapsedRealtime() - playingSince : 0);
    }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void release() {
        basePosition = getCurrentPosition();
        playWhenReady = false;
        released = true;
    }
}
