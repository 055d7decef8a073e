/*
 * Dialog button listener that confirms a WebView JavaScript dialog's pending JsResult, so the page
 * can continue.
 */
package ad.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsDialogConfirmListener implements DialogInterface.OnClickListener
{
	public final JsDialogClient webHost;
	public final JsResult result;

	public JsDialogConfirmListener(JsDialogClient webHost, JsResult result)
	{
		this.webHost = webHost;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Confirms no matter which button the which argument names.
		this.result.confirm();
	}
}
