package ad.view;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaCallThread extends Thread {
	public final MediaActivityCallback activityCallback;
	public final AdItem2 item;
	
	public MediaCallThread(MediaActivityCallback activityCallback, AdItem2 item) {
		this.activityCallback = activityCallback;
		this.item = item;
	}
	
	@Override
	public void run() {
		// Reports the install off the UI thread; any failure is only logged, so the thread ends
		// quietly.
		try {
			AdApiClient client = AdMediaActivity.getApiClient(activityCallback.activity);
			client.reportInstall(activityCallback.activity, item.adId, item.getEventType(), item.logicId, item.actionType, item.viewUrl);
		} catch (Exception e) {
			Log.e("tnkad", "MAVC", e);
		}
	}
}
