/*
 * Dialog button listener tied to an AdDialog host; its onClick does nothing for every button.
 */
package ad.view;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener
{
	public final AdDialog host;

	public DialogClickListener(AdDialog host)
	{
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
