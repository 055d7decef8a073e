/*
 * Thread that asks the API client tied to the listener's activity to play the ad's media by app
 * id, logic id and video URL, logging any exception under tag "adsdk" instead of letting it end
 * the thread.
 */
package ad.view;

import android.util.Log;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaStartThread extends Thread {
	public final MediaActivityListener media;
	public final ImageAdItem ad;

	public MediaStartThread(MediaActivityListener media, ImageAdItem ad) {
		super();
		this.media = media;
		this.ad = ad;
	}

	@Override
	public void run() {
		try {
			AdApiClient client = AdMediaActivity.getApiClient(media.activity);
			client.playMedia(media.activity, ad.appId, ad.logicId, ad.videoUrl);
		} catch (Exception e) {
			Log.e("adsdk", "MAIS", e);
		}
	}
}
