/*
 * Click handler that calls AdCardLayout.finishAdFrom for the card layout it holds, passing 0.
 */
package ad.view;

import android.view.View;

public class SkipClickListener implements View.OnClickListener {

    public final AdCardLayout adView;

	public SkipClickListener(AdCardLayout view) {
		adView = view;
	}

	@Override
	public void onClick(View v) {
		AdCardLayout.finishAdFrom(adView, 0);
	}

}
