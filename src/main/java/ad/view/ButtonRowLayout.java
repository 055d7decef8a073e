/*
 * Builds a horizontal row of equal-width cells, each a colored RelativeLayout wrapping an
 * AdItemView whose id encodes its index so cellAt can find it. The static create method gives the
 * row full-width, wrap-content list layout params, then applies either the divider color as
 * background when no options are given or the padding from the options. Each size change publishes
 * the row's measured height to ScreenMetrics.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class ButtonRowLayout extends LinearLayout {
	public static ButtonRowLayout create(Context context, int itemCount, AdapterOptions settings) {
		ButtonRowLayout br = new ButtonRowLayout(context,itemCount,settings);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);
		br.setLayoutParams(params);
		if(settings==null) 
			br.setBackgroundColor(AdStyle.adFactory.dividerColor);
		else
			br.setPadding(settings.paddingLeft, settings.paddingTop, settings.paddingRight, settings.paddingBottom);
		return br;
	}

	public AdItemView cellAt(int index) {
		// Index 2 looks up id 302; an index at or above the itemCount used in buildCells finds no
		// view.
		return (AdItemView) findViewById(300 + index);
	}

	public final void buildCells(Context context, int itemCount, AdapterOptions settings) {
		for (int i = 0; i < itemCount; i++) {
			// Width 10 with weight 1 makes every cell take an equal share of the row width; -2 is
			// WRAP_CONTENT height.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,-2);
			params.weight = 1;
			// The 1-pixel gap before every cell but the first lets the row's own background show
			// between cells.
			if (i>0) params.leftMargin = 1;
			RelativeLayout v = new RelativeLayout(context);
			v.setLayoutParams(params);
			int color = 0;
			// A cellColor of 0 counts as unset, so the item style's background color is used
			// instead.
			if (settings==null || (color=settings.cellColor)==0)
				color = AdStyle.adFactory.itemStyle.backgroundColor;
			v.setBackgroundColor(color);
			RelativeLayout nv = AdItemView.create(context,settings);
			// Cell ids start at 300 so cellAt can find them by index.
			nv.setId(300+i);
			v.addView(nv);
			this.addView(v);
		}
		this.setOrientation(HORIZONTAL);
	}

	public ButtonRowLayout(Context context, int itemCount, AdapterOptions settings) {
		super(context);
		buildCells(context, itemCount, settings);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// SizedLinearLayout reads this height to work out how much screen space is left.
		ScreenMetrics.rowHeight = h;
	}
}
