/*
 * Keeps global style settings in static fields and per-instance text and background settings in
 * instance fields. When an instance's own text colour or size is unset, it falls back to its
 * parent. Instances apply their settings to TextViews and to view backgrounds, and five of their
 * int fields travel through a Parcel.
 */
package ad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AdStyle {
	
	/**
	 * Shared settings that other views read directly; AdItemView's default layout, for example,
	 * reads adFactory.borderStyle.
	 */
	public static ThemeConfig adFactory = new ThemeConfig();
	
	public static ViewState itemFactory = new ViewState();

	public static BooleanParcel styleFactory = new BooleanParcel();

	public static DefaultStyle defaultFactory = new DefaultStyle();
	
	public static NumberFormatter formatter = null;

	public static int screenWidth = 0;
	public static int screenHeight = 0;

	public static String defaultLanguage = "en";
	
	public static String supportedLanguages = "en,ko,ja,in";

	// String resources the app may set for the action labels (0: the SDK's own text).
	public static int installTextResId = 0;
	public static int directTextResId = 0;
	

	/**
	 * Optional fallback style for text colour and size.
	 */
	public AdStyle parent = null;
	public int backgroundRes = 0;
	public int backgroundColor = 0;
	public int textColor = 0;
	public int textSize = 0;
	public int extraFlag = -2;
	public int height = 0;
	public int layoutWidth = 0;


    public AdStyle() { }

    public AdStyle(Parcel in) {
    	readFromParcel(in);
	}
    
    /**
     * Writes five ints, and readFromParcel must read them back in this same order. parent, height
     * and layoutWidth are not written.
     */
    public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(this.backgroundRes);
		dest.writeInt(this.backgroundColor);
		dest.writeInt(this.textColor);
		dest.writeInt(this.textSize);
		dest.writeInt(this.extraFlag);
	}

	public void readFromParcel(Parcel in) {
		this.backgroundRes = in.readInt();
		this.backgroundColor = in.readInt();
		this.textColor = in.readInt();
		this.textSize = in.readInt();
		this.extraFlag = in.readInt();
	}



	public int getBackground() {
		return backgroundRes;
	}
	
	public int getBackgroundColor() {
		return backgroundColor;
	}
	
	public int getTextColor() {
		// A colour of 0 counts as unset and defers to the parent chain; with no parent, 0 is
		// returned.
		if (parent != null && textColor == 0) {
			return parent.getTextColor();
		}
		return textColor;
	}

	public int getTextSize() {
		// A size of 0 or less defers to the parent.
		if (parent != null && textSize <= 0) {
			return parent.getTextSize();
		}
		return textSize;
	}
	
	/**
	 * The base style has no drawable, so applyBackground takes its drawable path only when a
	 * subclass returns one.
	 */
	public Drawable getDrawable(Context context) {
		return null;
	}
	
	
	

    public void applyText(TextView tv) {
    	tv.setTextColor(getTextColor());
    	applyTextSize(tv);
    }

    public void applyTextColor(TextView tv) {
    	tv.setTextColor(getTextColor());
    }

    public void applyTextSize(TextView tv) {
    	// A size of 0 or less leaves the TextView's own size; positive sizes are applied in dp.
    	if (getTextSize() > 0) {
    		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
    	}
    }

    public void applyTextStyle(TextView tv) {
    	applyTextColor(tv);
    	applyTextSize(tv);
    }

    /**
     * Tries the resource, then the colour, then the drawable, and returns true as soon as one is
     * applied. A colour value of 0 counts as unset, so a fully transparent colour cannot be set
     * this way.
     */
    public boolean applyBackground(View v) {
    	if (getBackground() != 0) {
    		v.setBackgroundResource(getBackground());
    		return true;
    	}

    	if (getBackgroundColor() != 0) {
    		v.setBackgroundColor(getBackgroundColor());
    		return true;
    	}
    	
    	Context context = v.getContext();
    	if (getDrawable(context) != null) {
    		AdUtils.setBackgroundDrawable(v, getDrawable(context));
    		return true;
    	}
    	
    	return false;
    }
}
