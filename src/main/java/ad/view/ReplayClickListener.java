package ad.view;

import android.view.View;

/** Tap on the video card's replay overlay: plays the video again. */
public class ReplayClickListener implements View.OnClickListener {
	public final AdCardLayout owner;

	public ReplayClickListener(AdCardLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AdCardLayout.accessReplayMedia(owner);
	}
}
