/*
 * Handler that holds its activity weakly, so queued messages do not keep the activity reachable.
 * Every message, whatever its contents, calls AdActivity.handleClickWithToast, but only while the
 * activity still exists.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

	public final WeakReference activityRef;

	public WeakHandler(AdActivity activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AdActivity activity = (AdActivity) activityRef.get();
		if (activity != null) {
			AdActivity.handleClickWithToast(activity);
		}
	}

}
