/*
 * Keeps two process-wide ExoPlayer slots, a main one and a backup one. playVideo and
 * playBackupVideo do the same work, each on its own slot. They release whatever player the slot
 * holds, build a new one, and prepare a looping progressive source read through VideoCache's
 * cache. Each leaves the new player paused. Callers then fetch the player through the static
 * getters to attach it to a view and start it. The setters replace a slot's reference without
 * releasing the old player.
 */
package e.app.ui;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

public final class VideoPlayerHolder {
    public static final VideoPlayerHolder INSTANCE = new VideoPlayerHolder();

    public static SimpleExoPlayer player;
    public static SimpleExoPlayer backupPlayer;

    public static SimpleExoPlayer getPlayer() {
        return player;
    }

    public static SimpleExoPlayer getBackupPlayer() {
        return backupPlayer;
    }

    public final void playVideo(Context context, String url) {
        // Each new player gets its own new track selector, and no selector is shared between
        // players.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        String userAgent = Util.getUserAgent(context, "com.ralretia.libgocross");

        // The old player is released before its reference is overwritten, because once the
        // reference is overwritten nothing could release it any more.
        if (player != null) {
            player.release();
        }
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        // media is read through the shared video cache
        CacheDataSourceFactory cacheFactory = new CacheDataSourceFactory(VideoCache.INSTANCE.getCache(context), new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.ralretia.libgocross")));
        // built but not used further
        DefaultDataSourceFactory uncachedFactory = new DefaultDataSourceFactory(context, userAgent);
        Uri uri = Uri.parse(url);
        // ProgressiveMediaSource plays a single media file. Reads go through the cache factory, so
        // data already cached for this URL can be reused.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(uri);

        if (player != null) {
            player.prepare(mediaSource);
        }
        if (player != null) {
            // REPEAT_MODE_ONE restarts the same item when it ends, so the video loops.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        if (player != null) {
            // pause() sets playWhenReady back to false, so the player ends up prepared but paused
            // until a caller starts it.
            player.setPlayWhenReady(true);
        }
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Same steps as playVideo, applied to the backup slot; the two slots are independent and can
     * be prepared at the same time.
     */
    public final void playBackupVideo(Context context, String url) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        String userAgent = Util.getUserAgent(context, "com.ralretia.libgocross");

        if (backupPlayer != null) {
            backupPlayer.release();
        }
        backupPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        // media is read through the shared video cache
        CacheDataSourceFactory cacheFactory = new CacheDataSourceFactory(VideoCache.INSTANCE.getCache(context), new DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.ralretia.libgocross")));
        // built but not used further
        DefaultDataSourceFactory uncachedFactory = new DefaultDataSourceFactory(context, userAgent);
        Uri uri = Uri.parse(url);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheFactory).createMediaSource(uri);

        if (backupPlayer != null) {
            backupPlayer.prepare(mediaSource);
        }
        if (backupPlayer != null) {
            backupPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        if (backupPlayer != null) {
            backupPlayer.setPlayWhenReady(true);
        }
        if (backupPlayer != null) {
            backupPlayer.pause();
        }
    }

    /**
     * Only swaps the reference; releasing the previous player is left to the caller.
     */
    public static void setPlayer(SimpleExoPlayer player) {
        VideoPlayerHolder.player = player;
    }

    public static void setBackupPlayer(SimpleExoPlayer backupPlayer) {
        VideoPlayerHolder.backupPlayer = backupPlayer;
    }
}
