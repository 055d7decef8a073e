/*
 * Frame layout that dismisses itself by removing itself through the window manager stored in its
 * public field.
 */
package ad.view;

import android.view.WindowManager;
import android.widget.FrameLayout;

public class AdContainer extends FrameLayout
{

	protected AdContainer() {
		super(null);
	}

	public WindowManager windowManager;

	public void dismiss() {
		windowManager.removeView(this);
	}
}
