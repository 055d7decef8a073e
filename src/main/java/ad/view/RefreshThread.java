package ad.view;

public class RefreshThread extends Thread {
	public final AdImageView imageView;

	public RefreshThread(AdImageView aiv) {
		this.imageView = aiv;
	}

	/**
	 * Runs the refresh off the calling thread, using the state read at the moment the thread runs.
	 */
	public void run() {
		AdImageView aiv = this.imageView;
		aiv.adItem.openView(aiv.context);
	}
}
