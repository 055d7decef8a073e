package ad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AdStyle {
	
	public static ThemeConfig adFactory = new ThemeConfig();
	
	public static ViewState itemFactory = new ViewState();

	public static BooleanParcel styleFactory = new BooleanParcel();

	public static DefaultStyle defaultFactory = new DefaultStyle();
	
	public static NumberFormatter formatter = null;

	public static int screenWidth = 0;
	public static int screenHeight = 0;

	public static String defaultLanguage = "en";
	
	public static String supportedLanguages = "en,ko,ja,in";
	

	public AdStyle parentStyle = null;
	public int backgroundRes = 0;
	public int backgroundColor = 0;
	public int textColor = 0;
	public int textSize = 0;
	public int extraFlag = -2;


    public AdStyle() { }

    public AdStyle(Parcel in) {
    	readFromParcel(in);
	}
    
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
		if (parentStyle != null && textColor == 0) {
			return parentStyle.getTextColor();
		}
		return textColor;
	}

	public int getTextSize() {
		if (parentStyle != null && textSize <= 0) {
			return parentStyle.getTextSize();
		}
		return textSize;
	}
	
	public Drawable getDrawable(Context context) {
		return null;
	}
	
	
	

    public void applyText(TextView tv) {
    	tv.setTextColor(getTextColor());
    	tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
    }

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
    		StringUtil.setBackgroundDrawable(v, getDrawable(context));
    		return true;
    	}
    	
    	return false;
    }
}
