/*
 * Click listener that calls CardView2.callClose on its card view, whichever view was clicked.
 */
package ad.view;

import android.view.View;

public class ViewClickForwarder implements View.OnClickListener {

	public final CardView2 cardView;
	public ViewClickForwarder(CardView2 cardView) {
		this.cardView = cardView;
	}

	@Override
	public void onClick(View v) {
		CardView2.callClose(cardView);
	}
}
