/*
 * Runnable that makes the given VideoPanel's controls visible through
 * VideoPanel.setControlsVisibility.
 */
package ad.view;

public class PlayStartTask implements Runnable {
	public final VideoPanel presenter;
	public PlayStartTask(VideoPanel presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		VideoPanel.setControlsVisibility(presenter, true);
	}
}
