/*
 * Forwards every click on the view it is attached to into CardView2.callReplayKey, passing the
 * card view given at construction.
 */
package ad.view;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
	public ActionClickListener(CardView2 outer) {
		this.owner = outer;
	}

	@Override
	public void onClick(View v) {
		CardView2.callReplayKey(this.owner);
	}

	public final CardView2 owner;
}
