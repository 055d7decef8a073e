/*
 * Polls every 700 ms while AdBrowserView.isFinished is true. Otherwise it calls showControls once
 * more than 700 ms have passed since the view's stored timestamp, and stops rescheduling.
 */
package ad.view;

import android.os.Handler;

public class PollingRunnable implements Runnable {
	public final AdBrowserView browserView;
	public PollingRunnable(AdBrowserView AdBrowserView) {
		this.browserView = AdBrowserView;
	}
	@Override
	public void run() {
		if(AdBrowserView.isFinished(browserView)) {
			Handler handler =  AdBrowserView.getHandler(browserView);
			handler.postDelayed(this, 700); //Try after 700 milisecond.
		} else {
			long timestamp = AdBrowserView.getTimestamp(browserView);
			if(System.currentTimeMillis()-timestamp>700) {
				browserView.showControls();
			} else {
				Handler handler =  AdBrowserView.getHandler(browserView); 
				handler.postDelayed(this, 700); //Try after 700 milisecond.
			}
		}
	}
}
