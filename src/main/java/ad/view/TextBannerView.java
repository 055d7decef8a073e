/*
 * Single-line banner text, built in code or inflated from a caller's layout. The create method
 * chooses by the ParcelablePoint: a null point or x of 0 selects the built-in marquee TextView
 * with ID 1. Otherwise x is the layout resource and y the text view's ID. showText finds the view
 * by that ID, and the banner's height is reported to ScreenMetrics on each size change.
 */
package ad.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextBannerView extends RelativeLayout {
	
	public int viewId = 0;
	public TextBannerView(Context context) {
		super(context);
		init(context);
	}

	public TextBannerView(Context context, ParcelablePoint info) {
		super(context);
		inflateLayout(context, info);
	}

	public static TextBannerView create(Context context, ParcelablePoint customInfo) {
		
		TextBannerView result;
		AbsListView.LayoutParams layoutOuter = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// An x of 0 means "no custom layout". Otherwise x must be a valid layout resource ID.
		if(customInfo == null || customInfo.x == 0) {
			result = new TextBannerView(context);
		} else {
			result = new TextBannerView(context, customInfo);
		}
		
		result.setLayoutParams(layoutOuter);
		
		return result;
	}

	public final void init(Context context) {
		
		// The ID only has to be unique inside this banner, since showText searches from here.
		viewId = 1;
		
		RelativeLayout.LayoutParams layoutInner = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutInner.addRule(ALIGN_PARENT_TOP);

		TextView vtext = new TextView(context);
		vtext.setLayoutParams(layoutInner);
		vtext.setId(viewId);
		vtext.setPadding(10, 5, 5, 5);
		
		// The text is kept on one line and scrolls horizontally. A marquee runs only while the
		// TextView is selected, which showText sets.
		vtext.setSingleLine(true);
		vtext.setLines(1);
		vtext.setHorizontallyScrolling(true);
		vtext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		vtext.setMarqueeRepeatLimit(-1); // -1인 경우 infinite로 작동한다고 함.
		
		AdStyle.adFactory.bannerTextStyle.applyTextColor(vtext);
		AdStyle.adFactory.bannerTextStyle.applyTextSize(vtext);
		vtext.setVisibility(GONE);
		
		addView(vtext);
		
		// A factory background color of 0 falls back to white.
		int bgColor = AdStyle.adFactory.backgroundColor;
		if(bgColor!=0) {
			setBackgroundColor(bgColor);
		} else {
			setBackgroundColor(Color.WHITE);
		}
	}
	
	/**
	 * A missing view makes this a no-op, and empty text hides the view instead of showing a blank
	 * line.
	 */
	public void showText(String text) {
		TextView textView = ((TextView) findViewById(viewId));
		if (textView==null) return;
		if(AdUtils.isEmpty(text)) {
			textView.setVisibility(GONE);
		} else {
			textView.setText(text);
			textView.setVisibility(VISIBLE);
			// Selecting the view starts the marquee scroll set up in init.
			textView.setSelected(true);
		}
	}

	/**
	 * The inflated child must contain a TextView whose ID is customInfo.y, or showText finds
	 * nothing.
	 */
	public final void inflateLayout(Context context, ParcelablePoint customInfo) {
		
		RelativeLayout.LayoutParams layoutInner = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View child = inflater.inflate(customInfo.x, null);
		child.setLayoutParams(layoutInner);

		addView(child);

		viewId = customInfo.y;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stores the height in a static field, so the last resize of any banner overwrites it.
		ScreenMetrics.textBannerHeight = h;
	}
}
