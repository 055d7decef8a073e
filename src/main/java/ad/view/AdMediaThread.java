/*
 * Background thread that reports one image ad's media view through the API client for the owner's
 * activity. It passes the item's app id, style, logic id, image id and view URL, and any exception
 * is only logged.
 */
package ad.view;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;

public class AdMediaThread extends Thread {

	public final ImageAdItem item;
	public final MediaActivityListener owner;

	public AdMediaThread(MediaActivityListener context, ImageAdItem item) {
		owner = context;
		this.item = item;
	}

	@Override
	public void run() {
		try {
			AdApiClient api = AdMediaActivity.getApiClient(owner.activity);
			api.reportMedia(owner.activity,
					item.appId,
					item.getStyle(),
					item.logicId,
					item.imageId,
					item.viewUrl);
		} catch (Exception e) {
			Log.e("tnkad", "MAVC", e);
		}
	}

}
