/*
 * Forwards a click to AdDialog.dispatchClear for the dialog passed to the constructor.
 */
package ad.view;

import android.view.View;

public class RetryOnClickListener implements View.OnClickListener {
	public final AdDialog dialog;
	
	public RetryOnClickListener(AdDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		AdDialog.dispatchClear(dialog);
	}
}
