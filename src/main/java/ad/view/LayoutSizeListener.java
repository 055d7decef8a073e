/*
 * Copies the dialog list view's width and height into the static ScreenMetrics fields after a
 * layout pass, then unregisters itself so it runs once. Before API 16 the removal uses the older
 * method name.
 */
package ad.view;

import android.os.Build;
import android.view.ViewTreeObserver;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final AdDialog owner;

	public LayoutSizeListener(AdDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onGlobalLayout() {
		ScreenMetrics.width = AdDialog.listViewOf(owner).getWidth();
		ScreenMetrics.height = AdDialog.listViewOf(owner).getHeight();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			AdDialog.listViewOf(owner).getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		else {
			AdDialog.listViewOf(owner).getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
