package e.app.ui;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Util;

import e.k.b.b.e0;
import e.k.b.b.g2.s_2;
import e.k.b.b.m0;
import e.k.b.b.o1;

/**
 * The two players are held in static fields. Each play call builds a new player and overwrites the
 * stored reference, so getPlayer and getBackupPlayer always return the latest one.
 */
public final class VideoPlayerHolder {
    public static final VideoPlayerHolder INSTANCE = new VideoPlayerHolder();

    public static o1 player;
    public static o1 backupPlayer;

    public final o1 getPlayer() {
        return player;
    }

    public final o1 getBackupPlayer() {
        return backupPlayer;
    }

    public final void playVideo(Context context, String url) {
        e.k.b.b.e2.f_2 trackSelector = new e.k.b.b.e2.f_2();
        String userAgent = Util.getUserAgent(context, "com.ralretia.libgocross");

        o1 newPlayer = m0.f(context, trackSelector);
        // The new player is stored before the media source is built. If a later step throws,
        // getPlayer still returns this new instance.
        player= newPlayer;

        // media is read through the shared video cache
        e.k.b.b.g2.e0.d_2 cacheFactory = new e.k.b.b.g2.e0.d_2(VideoCache.INSTANCE.getCache(context), new s_2(context, Util.getUserAgent(context, "com.ralretia.libgocross")));
        // built but not used further
        s_2 uncachedFactory = new s_2(context, userAgent);
        // url must not be null, because Uri.parse throws on null.
        Uri uri = Uri.parse(url);
        // A progressive source is built for a single media file, not a streaming manifest. Reads
        // go through the shared cache factory.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(uri);

        if (player != null) {
            player.R0(mediaSource);
        }
        if (player != null) {
            player.I(1);
        }
        if (player != null) {
            player.z(true);
        }
        e0 exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.a0();
        }
    }

    /**
     * Same steps as playVideo, but on backupPlayer. The two fields are independent, so a primary
     * and a backup player can exist at the same time.
     */
    public final void playBackupVideo(Context context, String url) {
        e.k.b.b.e2.f_2 trackSelector = new e.k.b.b.e2.f_2();
        String userAgent = Util.getUserAgent(context, "com.ralretia.libgocross");

        o1 newPlayer = m0.f(context, trackSelector);
        backupPlayer= newPlayer;

        // media is read through the shared video cache
        e.k.b.b.g2.e0.d_2 cacheFactory = new e.k.b.b.g2.e0.d_2(VideoCache.INSTANCE.getCache(context), new s_2(context, Util.getUserAgent(context, "com.ralretia.libgocross")));
        // built but not used further
        s_2 uncachedFactory = new s_2(context, userAgent);
        Uri uri = Uri.parse(url);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(uri);

        if (backupPlayer != null) {
            backupPlayer.R0(mediaSource);
        }
        if (backupPlayer != null) {
            backupPlayer.I(1);
        }
        if (backupPlayer != null) {
            backupPlayer.z(true);
        }
        e0 exoPlayer = backupPlayer;
        if (exoPlayer != null) {
            exoPlayer.a0();
        }
    }

    /**
     * Replaces the shared reference. After setting null, getPlayer returns null until the next
     * playVideo.
     */
    public final void setPlayer(o1 player) {
        VideoPlayerHolder.player = player;
    }

    public final void setBackupPlayer(o1 backupPlayer) {
        VideoPlayerHolder.backupPlayer = backupPlayer;
    }
}
