/*
 * Forwards a click to AdDialog.dispatchHelp for the dialog passed to the constructor.
 */
package ad.view;

import android.view.View;

public class ActionOnClickListener implements View.OnClickListener {
	public final AdDialog dialog;
	
	public ActionOnClickListener(AdDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		AdDialog.dispatchHelp(dialog);
	}
}
