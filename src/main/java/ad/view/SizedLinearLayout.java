/*
 * Creates a full-width filler layout as tall as the screen height left after the top area, headers
 * and item rows.
 */
package ad.view;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class SizedLinearLayout extends LinearLayout {
	public static SizedLinearLayout create(Context context, int itemCount)	{
		int heightToFill = ScreenMetrics.viewHeight - ScreenMetrics.topHeight  - ScreenMetrics.headerHeight * ScreenMetrics.headerCount - itemCount * (ScreenMetrics.rowHeight - ScreenMetrics.rowOffset);
		// For example viewHeight 1000, topHeight 100, two 50-pixel headers and three rows of 120
		// with offset 20 give 1000 - 100 - 100 - 300 = 500; an overfull screen clamps to 0.
		if (heightToFill<0) heightToFill = 0;
		SizedLinearLayout rtn = new SizedLinearLayout(context);
		rtn.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,heightToFill));
		return rtn;
	}

	public SizedLinearLayout(Context context) {
		super(context);
	}
}
