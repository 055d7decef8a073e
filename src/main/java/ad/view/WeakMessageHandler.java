/*
 * Handler that passes each message to AdDialog.dispatchToast while the weakly held dialog still
 * exists; once the dialog has been collected, messages are ignored.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler
{
	public final WeakReference ref;
	
	public WeakMessageHandler(AdDialog dialog)
	{
		ref = new WeakReference(dialog);
	}
	
	public void handleMessage(Message message)
	{
		AdDialog dialog = (AdDialog)ref.get();
		if (dialog != null)
		{
			AdDialog.dispatchToast(dialog, message);
			return;
		}
	}
}
