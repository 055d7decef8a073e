/*
 * Dialog button handler that looks the chosen offer up in the owner's list and starts it;
 * withContextAndId sets the id beforehand.
 */
package ad.view;

import android.content.Context;
import android.content.DialogInterface;

/** "Download" in an offer's info dialog: starts the offer with that id. */
public class DownloadClickListener implements DialogInterface.OnClickListener {
	public final AdDialog owner;
	public Context context = null;
	public long itemId = 0;

	public DownloadClickListener(AdDialog owner) {
		this.owner = owner;
	}

	public DialogInterface.OnClickListener withContextAndId(Context context, long itemId) {
		this.context = context;
		this.itemId = itemId;
		return this;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Does nothing when the list is not loaded yet or holds no item with this id.
		AdItem item = owner.store != null ? owner.store.findById(itemId) : null;
		if (item != null) {
			owner.startDownload(item);
		}
	}
}
