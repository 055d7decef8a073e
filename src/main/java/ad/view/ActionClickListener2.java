package ad.view;

import android.view.View;

/**
 * Every click, from any view, goes to openAdPageFor on dispatcher.
 */
public class ActionClickListener2 implements View.OnClickListener {
	public final AdBaseView dispatcher;
	public ActionClickListener2(AdBaseView dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onClick(View v) {
		AdBaseView.openAdPageFor(dispatcher);
	}
}
