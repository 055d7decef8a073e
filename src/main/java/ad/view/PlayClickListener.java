/*
 * Click listener that calls CardView2.callFinish on its card view, whichever view was clicked.
 */
package ad.view;

import android.view.View;

public class PlayClickListener implements View.OnClickListener {

	public final CardView2 cardView;
	public PlayClickListener(CardView2 cardView) {
		this.cardView = cardView;
	}

	@Override
	public void onClick(View v) {
		CardView2.callFinish(cardView);
	}
}
