/*
 * Runs on its own thread to report a media ad view. It takes the API client from the holder's
 * activity and passes the ad's appId, logicId and viewUrl to it; any exception is logged.
 */
package ad.view;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaThread extends Thread {

	public MediaThread(MediaActivityCallback holder, ImageAdItem info) {
		super();
		this.holder = holder;
		this.info = info;
		
	}

	@Override 
	public void run() {
		try {
			AdApiClient client = AdMediaActivity.getApiClient(this.holder.activity);
			client.reportMediaView(this.holder.activity, info.appId, info.logicId, info.viewUrl);
		} catch (Exception e) {
			Log.e("adkit", "MAVS", e);
		}
	}

	public final MediaActivityCallback holder;
	public final ImageAdItem info;
}
