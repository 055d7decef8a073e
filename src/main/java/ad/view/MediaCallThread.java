/*
 * Runs on its own thread and reports through AdApiClient.reportInstall, using the item's appId,
 * style, logicId, imageId and viewUrl as arguments. Any exception is logged under the tag "tnkad".
 */
package ad.view;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaCallThread extends Thread {
	public final MediaActivityCallback activityCallback;
	public final ImageAdItem item;
	
	public MediaCallThread(MediaActivityCallback activityCallback, ImageAdItem item) {
		this.activityCallback = activityCallback;
		this.item = item;
	}
	
	@Override
	public void run() {
		try {
			AdApiClient client = AdMediaActivity.getApiClient(activityCallback.activity);
			client.reportInstall(activityCallback.activity, item.appId, item.getStyle(), item.logicId, item.imageId, item.viewUrl);
		} catch (Exception e) {
			Log.e("tnkad", "MAVC", e);
		}
	}
}
