/*
 * Loads and caches an ad item off the calling thread, then posts it to the owning dialog's reload
 * handler in a Bundle under "aditem".
 */
package ad.view;

import android.os.Bundle;
import android.os.Message;

public class ItemLoadThread extends Thread {

	public final AdItem item;
	public final AdDialog owner;

	public ItemLoadThread(AdDialog dialog, AdItem item) {
		owner = dialog;
		this.item = item;
	}

	@Override
	public void run() {
		// The delay is 2 unless the dialog's listener has a non-zero layoutId, in which case the
		// listener's own delay is used.
		int delay = 2;
		if (AdDialog.getListener(owner) != null && AdDialog.getListener(owner).layoutId != 0) {
			delay = AdDialog.getListener(owner).delay;
		}

		item.callLoadAndCache(owner.getContext(), delay);
		Message msg = AdDialog.getReloadHandler(owner).obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putParcelable("aditem", item);
		msg.setData(bundle);
		AdDialog.getReloadHandler(owner).sendMessage(msg);
	}

}
