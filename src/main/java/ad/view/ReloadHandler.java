/*
 * Handler that passes any message to AdDialog.dispatchReload while its dialog is still reachable.
 * The weak reference lets the dialog be collected, after which messages are dropped.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ReloadHandler extends Handler {
	public final WeakReference dialogRef;
	public ReloadHandler(AdDialog ad) {
		dialogRef = new WeakReference(ad);
	}
	@Override
	public void handleMessage(Message message)
	{
		AdDialog ad = (AdDialog)dialogRef.get();
		if (ad != null) {
			AdDialog.dispatchReload(ad);
		}
	}
}
