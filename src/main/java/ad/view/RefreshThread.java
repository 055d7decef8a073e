/*
 * Thread that calls openView on the image view's ad item away from the caller's thread.
 */
package ad.view;

public class RefreshThread extends Thread {
	public final AdImageView imageView;

	public RefreshThread(AdImageView imageView) {
		this.imageView = imageView;
	}

	public void run() {
		imageView.adItem.openView(imageView.context);
	}
}
