package ad.view;

import android.view.KeyEvent;
import android.view.View;

public class ViewKeyListener implements View.OnKeyListener {

	public final AdHost target;

	public ViewKeyListener(AdHost context) {
		target = context;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return target.onKeyDown(keyCode, event);
	}

}
