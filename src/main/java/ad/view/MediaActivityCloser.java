/*
 * Action callback that finishes the AdMediaActivity it was given when the action fires.
 */
package ad.view;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaActivityCloser implements ActionCallback {
	public final AdMediaActivity activity;

	public MediaActivityCloser(AdMediaActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onAction() {
		this.activity.finish();
	}
}
