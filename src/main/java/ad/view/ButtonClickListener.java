/*
 * Forwards a click to CardView2.callShowVideo for the card view passed to the constructor.
 */
package ad.view;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
	public final CardView2 ci;
	
	public ButtonClickListener(CardView2 ci) {
		this.ci = ci;
	}

	@Override
	public void onClick(View view) {
		CardView2.callShowVideo(ci);
	}
}
