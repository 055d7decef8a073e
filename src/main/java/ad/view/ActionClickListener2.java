/*
 * Click listener that forwards every click to BaseAdView.openAdPageFor, passing the BaseAdView
 * given at construction.
 */
package ad.view;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {
	public final BaseAdView dispatcher;
	public ActionClickListener2(BaseAdView dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onClick(View v) {
		BaseAdView.openAdPageFor(dispatcher);
	}
}
