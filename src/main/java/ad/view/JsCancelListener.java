/*
 * Dialog button listener that cancels the pending JavaScript dialog result, so the page sees the
 * dialog as dismissed without confirmation.
 */
package ad.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsCancelListener implements android.content.DialogInterface.OnClickListener {
	public final JsResult result;
	public final JsDialogClient owner;

	public JsCancelListener(final JsDialogClient owner, final JsResult result) {
		super();
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
