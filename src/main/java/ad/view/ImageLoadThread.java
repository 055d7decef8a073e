package ad.view;

import android.os.Handler;

/** Fetches the image ad's market info in the background, then hands back to the popup. */
public class ImageLoadThread extends Thread {
	public final AdImageView owner;
	public final Handler handler;

	public ImageLoadThread(AdImageView owner, OwnerHandler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		owner.adItem.fetchInfo(owner.context);
		handler.sendEmptyMessage(0);
	}
}
