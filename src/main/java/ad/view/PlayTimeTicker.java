/*
 * Runnable that refreshes a VideoPanel's remaining play time once a second by reposting itself on
 * the panel's Handler.
 */
package ad.view;

import android.os.Handler;

public class PlayTimeTicker implements Runnable {
	public final VideoPanel presenter;
	public PlayTimeTicker(VideoPanel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		VideoSurfaceView surfaceView = presenter.getMediaView();
		if (surfaceView == null)
			return;

		int newPlayTime = surfaceView.getPlayTimeLeft();
		// Rescheduling stops when the surface view is missing or updateTimeOf returns false.
		if (!VideoPanel.updateTimeOf(presenter, newPlayTime))
			return;

		Handler mHandler = VideoPanel.getHandler(presenter);
		mHandler.postDelayed(this, 1000L);
	}
}
