package ad.view;

import android.os.Handler;

/**
 * Re-posts itself every 1000 ms. It stops once the media view is null or updateTimeOf returns
 * false.
 */
public class PlayTimeTicker implements Runnable {
	public final AdVideoOverlay presenter;
	public PlayTimeTicker(AdVideoOverlay presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		VideoSurfaceView surfaceView = presenter.getMediaView();
		if (surfaceView == null)
			return;

		int newPlayTime = surfaceView.getPlayTimeLeft();
		if (!AdVideoOverlay.updateTimeOf(presenter, newPlayTime))
			return;

		Handler mHandler = AdVideoOverlay.getHandler(presenter);
		mHandler.postDelayed(this, 1000L);
	}
}
