package ad.view;

import android.view.View;

/** Closes the ad detail view: its close button, and the end of an ad action started from it. */
public class DetailCloser implements View.OnClickListener, ActionCallback {
	public final AdActivity owner;

	public DetailCloser(AdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.close();
	}

	@Override
	public void onAction() {
		owner.close();
	}
}
