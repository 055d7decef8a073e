package ad.view;

/**
 * Shows the overlay controls when run. It holds a strong reference to presenter.
 */
public class PlayStartTask implements Runnable {
	public final AdVideoOverlay presenter;
	public PlayStartTask(AdVideoOverlay presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		AdVideoOverlay.setControlsVisibility(presenter, true);
	}
}
