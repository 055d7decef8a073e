package ad.view;

import android.media.MediaPlayer;

/** The promo card's video has ended: the video counts as watched and the replay panel shows. */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	public final CardView2 owner;

	public VideoCompletionListener(CardView2 owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		CardView2.setPlaying(owner, true);
		CardView2.callShowReplay(owner);
	}
}
