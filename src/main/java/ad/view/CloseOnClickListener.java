/*
 * On click, calls AdActivity.refreshMessage for the stored activity, then sets the clicked view to
 * GONE.
 */
package ad.view;

import android.view.View;

public class CloseOnClickListener implements View.OnClickListener {
	public final AdActivity adActivity;
	
	public CloseOnClickListener(AdActivity adActivity) {
		this.adActivity = adActivity;
	}

	@Override
	public void onClick(View v) {
		AdActivity.refreshMessage(adActivity);
		
		v.setVisibility(View.GONE);
	}
}
