/*
 * Forwards a view's key events to an AdBrowserView's onKeyDown; the return value tells Android
 * whether the event was consumed.
 */
package ad.view;

import android.view.KeyEvent;
import android.view.View;

public class DialogKeyListener implements View.OnKeyListener {

	public final AdBrowserView target;

	public DialogKeyListener(AdBrowserView dialog) {
		target = dialog;
	}

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
		return target.onKeyDown(keyCode, event);
    }
}
