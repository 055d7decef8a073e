/*
 * Dialog button handler that asks its dialog to show the help page.
 */
package ad.view;

import android.content.Context;
import android.content.DialogInterface;

/** "Help" in an offer's info dialog: shows the help page. */
public class HelpClickListener implements DialogInterface.OnClickListener {
	public final AdDialog owner;
	public Context context = null;

	public HelpClickListener(AdDialog owner) {
		this.owner = owner;
	}

	/**
	 * Returns itself so it can be passed straight to a dialog button; onClick does not read the
	 * context.
	 */
	public DialogInterface.OnClickListener withContext(Context context) {
		this.context = context;
		return this;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.showHelp();
	}
}
