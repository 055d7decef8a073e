package ad.view;

import android.content.Context;

/** Loads the offer list in the background, then has the dialog show it on the UI thread. */
public class RequestAdsThread extends Thread {
	public final AdDialog owner;

	public RequestAdsThread(AdDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Context context = owner.getContext();
		AdList list = AdList.create(context, 0, 0);
		owner.store = list;
		owner.reloadHandler.sendEmptyMessage(0);
	}
}
