/*
 * SurfaceView that plays one video, from a local file or an http(s) URL, through a MediaPlayer
 * tied to the surface's lifetime. surfaceCreated builds and configures a player and opens path,
 * and surfaceDestroyed releases it. Playback starts only after both onPrepared and a non-zero
 * onVideoSizeChanged have arrived, in either order, and only while shouldPlay is set. setPath
 * opens the source at once if a player exists; otherwise createPlayer opens it when the surface
 * appears. The volume field keeps the system music level as a fraction for applyVolume.
 */
package ad.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoSurfaceView extends SurfaceView implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {
	
	public int videoWidth;
	public int videoHeight;
	public MediaPlayer player;
	public MediaPlayer.OnCompletionListener completionListener = null;
	public MediaListener mediaListener = null;
	public boolean shouldPlay = true;
	public String path = null;
    public float volume = 0.5f;
	
	public boolean sizeKnown = false;
	public boolean prepared = false;

	public VideoSurfaceView(Context context) {
		super(context);
		init(context, true);
	}
	
	public final void init(Context context, boolean shouldPlay) {
		getHolder().addCallback(this);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.shouldPlay = shouldPlay;
	}

	private float getCurrentVolumn() {
		AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
		
		//get the current volume
		float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		//get the maximum volume
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		// Ratio of the current music-stream volume to its maximum, matching setVolume's 0 to 1
		// scale; for example 6 of 15 gives 0.4.
		return currentVolume / maxVolume;
	}

	public void applyVolume() {
		if(player != null) {
			player.setVolume(volume, volume);
		}
	}
	public void mute() {
		if(player != null) {
			// Saves the system level before silencing the player so applyVolume can restore it.
			volume = getCurrentVolumn();
			player.setVolume(0, 0);
		}
	}

	public void resume() {
		shouldPlay = true;
		// If the player is not yet prepared and sized, whichever callback completes last starts
		// playback instead.
		if(sizeKnown && prepared) {
			startPlayback();
		}
	}
	
	public final void createPlayer() {
		// Clearing the flags first makes the new player wait for its own prepared and size
		// callbacks.
		resetState();
		player = new MediaPlayer();
		openSource();
		player.setDisplay(getHolder());
		player.setOnBufferingUpdateListener(this);
		player.setOnPreparedListener(this);
		player.setOnVideoSizeChangedListener(this);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setLooping(false);
		player.setScreenOnWhilePlaying(true);
		if(completionListener != null) {
			player.setOnCompletionListener(completionListener);
		}
    
		// ** 볼륨조절 **
		volume = getCurrentVolumn();
	}

	public final void releasePlayer() {
		if(player != null) {
			player.release();
			player = null;
			resetState();
		}
	}

	public final void openSource() {
		// Both a path and a player are needed, so whichever of setPath and createPlayer runs
		// second opens the source.
		if(path == null || player == null) {
			return;
		}
		// A player that is already prepared is not given a second data source.
		if(prepared) {
			return;
		}
		
		FileInputStream fis = null;
		try {
			// Network URLs go straight to the player; anything else is opened as a file path
			// through a descriptor.
			if(path.startsWith("http://") || path.startsWith("https://")) player.setDataSource(path);
			else {
				fis = new FileInputStream(path);
				FileDescriptor fd = fis.getFD();
				player.setDataSource(fd);
			}
			player.prepareAsync();
			// onReady fires once preparation is requested, before onPrepared arrives.
			if(mediaListener != null) mediaListener.onReady();
		} catch (Exception e1) {
			Log.e("adsdk", "MVPV", e1);
		} finally {
			// MediaPlayer lets the caller close the descriptor once setDataSource returns, so the
			// stream is closed on every path.
			if(fis != null) {
				try {
					fis.close();
				} catch (IOException ex) {
					//ignore
				}
			}
		}
	}

	public int getPlayTimeLeft() {
		// Remaining milliseconds, or -1 with no player; for example a duration of 30000 at
		// position 12000 gives 18000.
		if(player != null) return player.getDuration() - player.getCurrentPosition();
		else return -1;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

	public final void resetState() {
		videoWidth = 0;
		videoHeight = 0;
		prepared = false;
		sizeKnown = false;
	}
	
	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		prepared = true;
		if(sizeKnown) {
			startPlayback();
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// A zero width or height is logged and ignored, so playback keeps waiting for a real size.
		if(width == 0 || height == 0) {
			AdLog.log("OVSC " + width + "," + height);
			return;
		}
		sizeKnown = true;
		videoWidth = width;
		videoHeight = height;
		if(prepared) startPlayback();
	}

	public final void startPlayback() {
		// ** SurfaceView 사이즈 설정 **
		getHolder().setFixedSize(videoWidth, videoHeight);
		// When shouldPlay is false the surface is still sized but the player is not started;
		// resume later sets the flag and starts it.
		if(shouldPlay) {
			player.start();
			if(mediaListener != null) mediaListener.onDuration(player.getDuration());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j,
			int k) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		createPlayer();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// The player goes away with the surface; a new surface creates a fresh player and reopens
		// path.
		releasePlayer();
	}

	public void setMedieViewListener(MediaListener listener) {
		this.mediaListener = listener;
	}
	
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		this.completionListener = listener;
	}
	
	public void setPath(String path) {
		this.path = path;
		openSource();
	}
}
