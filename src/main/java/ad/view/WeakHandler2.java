/*
 * Handler holding its AdDialog weakly; each message goes to AdDialog.dispatchItemMessage and is
 * dropped once the dialog is collected.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler2 extends Handler {

	public final WeakReference ownerRef;
	public WeakHandler2(AdDialog owner) {
		ownerRef = new WeakReference(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		AdDialog instance = (AdDialog) ownerRef.get();
		if (instance != null)
			AdDialog.dispatchItemMessage(instance, msg);
	}
}
