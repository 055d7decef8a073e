/*
 * Handler that, for any message, runs AdActivity.handleDownloadWithToast on the activity it holds
 * weakly, and ignores the message once that activity is gone.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {

	public final WeakReference< ? > dialog;

	public ActivityHandler(AdActivity dialog) {
		super();
		this.dialog = new WeakReference(dialog);
	}

	@Override
	public void handleMessage(Message msg) {
		AdActivity view = (AdActivity)dialog.get();
		if (view == null) {
			return;
		}

		AdActivity.handleDownloadWithToast(view);
	}
}
