/*
 * Horizontal bar with a left and a right button, built either in code or from a caller's layout
 * resource. The create method picks the path: with no ButtonStyle or a zero layoutId it builds two
 * buttons with fixed IDs 1 and 2. Otherwise it inflates the given layout and takes the button IDs
 * from the style. The getters and listener setters look buttons up by the stored IDs, so those IDs
 * must match views inside the bar. The bar's height is reported to ScreenMetrics on each size
 * change.
 */
package ad.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class DualButtonBar extends LinearLayout {
	
	/**
	 * These IDs are only lookup keys for findViewById. They stay 0 until init or inflateLayout
	 * assigns them.
	 */
	public int leftButtonId = 0;
	public int rightButtonId = 0;
	/**
	 * init never assigns this ID, so only an inflated layout can supply an extra button. Otherwise
	 * the setter's null check skips the listener.
	 */
	public int extraButtonId = 0;
	
	public DualButtonBar(Context context) {
		super(context);
		init(context);
	}

	public DualButtonBar(Context context, ButtonStyle customInfo) {
		super(context);
		inflateLayout(context, customInfo);
	}

	public static DualButtonBar create(Context context, ButtonStyle customInfo) {
		
		DualButtonBar result;
		
		AbsListView.LayoutParams layoutOuter = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		// A zero layoutId means "no custom layout", so the built-in buttons and a fixed 10,5,10,5
		// padding are used.
		if(customInfo == null || customInfo.layoutId == 0) {
			result = new DualButtonBar(context);
			result.setPadding(10, 5, 10, 5);
		} else {
			result = new DualButtonBar(context, customInfo);
			result.setPadding(customInfo.paddingLeft, customInfo.paddingTop, customInfo.paddingRight, customInfo.paddingBottom);
		}

		// AbsListView.LayoutParams lets the bar be placed directly inside a list view as a row.
		result.setLayoutParams(layoutOuter);

		return result;
	}

	public final Button getLeftButton() {
		return ((Button) findViewById(leftButtonId));
	}

	public final void init(Context context) {
		// Fixed IDs only need to be unique inside this bar, because lookups go through this bar's
		// findViewById.
		leftButtonId = 1;
		rightButtonId = 2;
 		
		// Both buttons start 10 pixels wide and share the leftover width 2:1. In a 310-pixel
		// content area, 300 pixels remain and the buttons become 210 and 110 wide.
		LayoutParams layoutInner2 = new LayoutParams(10, LayoutParams.WRAP_CONTENT);
		layoutInner2.weight = 2;
		Button buttonLeft = new Button(context);
		buttonLeft.setLayoutParams(layoutInner2);
		buttonLeft.setPadding(0, 0, 0, 0);
		buttonLeft.setId(leftButtonId);
		buttonLeft.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		buttonLeft.setTextColor(createTextColors());
		buttonLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		buttonLeft.setText(AdTextResources.getInstance().leftLabel);

		AdUtils.applyStyle(buttonLeft, null);
		
		// The right button's label is the text prefix followed by "6.34" and AdUrls.VERSION.
		String versionDescription = AdTextResources.getInstance().versionPrefix + "6.34" + AdUrls.VERSION;

		LayoutParams layoutInner = new LayoutParams(10, LayoutParams.WRAP_CONTENT);
		layoutInner.weight = 1;
		Button buttonRight = new Button(context);
		buttonRight.setLayoutParams(layoutInner);
		buttonRight.setPadding(0, 0, 0, 0);
		buttonRight.setId(rightButtonId);
		buttonRight.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		buttonRight.setTextColor(createTextColors());
		buttonRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		buttonRight.setText(versionDescription);
		AdUtils.applyStyle(buttonRight, null);
		
		addView(buttonLeft);
		addView(buttonRight);
		setBackgroundColor(Color.WHITE);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setLeftClickListener(OnClickListener l) {
		Button button = getLeftButton();
		if (button != null) {
			button.setOnClickListener(l);
		}
	}

	public final Button getRightButton() {
		return ((Button) findViewById(rightButtonId));
	}

	public void setRightClickListener(OnClickListener l) {
		Button button = getRightButton();
		if (button != null) {
			button.setOnClickListener(l);
		}
	}

	/**
	 * Inflating with a null root drops the XML root's layout parameters, so they are set
	 * explicitly before the child is added.
	 */
	public final void inflateLayout(Context context, ButtonStyle customInfo) {
		RelativeLayout.LayoutParams layoutInner = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View child = inflater.inflate(customInfo.layoutId, null);
		child.setLayoutParams(layoutInner);

		addView(child);

		// The IDs come from the style, so a style whose IDs are missing from the layout leaves the
		// getters returning null.
		leftButtonId = customInfo.leftId;
		rightButtonId = customInfo.rightId;
		extraButtonId = customInfo.extraId;
	}
	
	public final Button getExtraButton() {
		return ((Button) findViewById(extraButtonId));
	}

	/**
	 * Like the left and right setters, this does nothing when no view with the stored ID exists.
	 */
	public void setExtraClickListener(OnClickListener l) {
		Button button = getExtraButton();
		if (button != null) {
			button.setOnClickListener(l);
		}
	}
	
	/**
	 * The pressed state gives black, and every other state uses the factory's button text color.
	 * The empty state set must come last, because the first matching entry wins.
	 */
	public final ColorStateList createTextColors() {
		return new ColorStateList(new int[][] { { android.R.attr.state_pressed }, {} }, new int[] {Color.BLACK, AdStyle.adFactory.buttonTextStyle.textColor});
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stores the height in a static field, so the last resize of any bar overwrites it.
		ScreenMetrics.buttonBarHeight = h;
	}
}
