package ad.view;

import android.view.View;

/** The video card's close button: ends the card with result 1 (close requested). */
public class CloseClickListener implements View.OnClickListener {
	public final AdCardLayout owner;

	public CloseClickListener(AdCardLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AdCardLayout.finishAdFrom(owner, 1);
	}
}
