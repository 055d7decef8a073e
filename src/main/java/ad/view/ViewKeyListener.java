/*
 * Passes key events from a view to the AdBrowserView's onKeyDown and returns whether the event was
 * handled.
 */
package ad.view;

import android.view.KeyEvent;
import android.view.View;

public class ViewKeyListener implements View.OnKeyListener {

	public final AdBrowserView target;

	public ViewKeyListener(AdBrowserView context) {
		target = context;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return target.onKeyDown(keyCode, event);
	}

}
