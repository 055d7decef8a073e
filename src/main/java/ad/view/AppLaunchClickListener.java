/*
 * Handles a tap on an ad's action view. If the advertised app is installed and a string is stored
 * under the ad's item id, it launches the app and closes the ad screen. Otherwise it shows the
 * item's label as a toast and starts the download through AdActivity.
 */
package ad.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

public class AppLaunchClickListener implements View.OnClickListener
{
	public final AdActivity owner;
	public Context context;

	public AppLaunchClickListener(AdActivity owner, Context c)
	{
		this.owner = owner;
		this.context = null;

		this.context = c;
	}

	@Override
	public void onClick(View v)
	{
		// Both checks on the next line must pass, so a null stored string sends an already
		// installed app down the download branch.
		String pkgName = AdPrefs.getString(this.context, AdActivity.getAdItem(this.owner).getItemId());
		if (AdUtils.isPackageInstalled(this.context, AdActivity.getAdItem(this.owner).getAppPackage()) && pkgName != null)
		{
			try
			{
				Intent i = this.context.getPackageManager().getLaunchIntentForPackage(AdActivity.getAdItem(this.owner).getAppPackage());
				this.context.startActivity(i);
				this.owner.close();
			}
			catch (Exception e)
			{
				// Any exception from the launch is logged and toasted, and close is skipped, so
				// the ad screen stays open.
				AdLog.error("app launch error : " + e.toString());
				Toast.makeText(this.context, AdTextResources.getInstance().launchErrorMessage, Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			// The label is parsed as HTML for display; a null label skips the toast, but the
			// download still starts.
			String text = AdActivity.getAdItem(this.owner).getLabel(this.context);
			if (text != null)
				Toast.makeText(this.context, Html.fromHtml(text), Toast.LENGTH_LONG).show();
			AdActivity.startDownload(this.owner);
		}
	}
}
