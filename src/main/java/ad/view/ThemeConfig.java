/*
 * Holds an ad theme: six child objects that point back to it as parent, plus a layout mode, a
 * background colour, a variant number and three show flags. The no-argument constructor fills in
 * defaults. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: the inherited AdStyle fields, the six children, three ints and a three-entry boolean
 * array. Styles outside the Parcel get their defaults from initExtraStyles in both constructors.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeConfig extends AdStyle implements Parcelable
{
	/**
	 * These initializers run after the super call and before either constructor body, which then
	 * replaces each child with a fresh object.
	 */
	public AdStyle titleStyle = null;
	public AdStyle subtitleStyle = null;
	public AdStyle buttonStyle = null;
	public PanelNode borderStyle = null;
	public ParcelableState shadowStyle = null;
	public AdStyle footerStyle = null;
	public int variant = 0;
	public boolean showIcon = true;
	public boolean showTitle = true;
	public boolean showButton = true;
	public int layoutMode;
	public int backgroundColor;

	// Detail-view, list and browser styles; these are not written to the Parcel.
	public final DetailStyles styles = new DetailStyles();
	public final DetailStyles.ListDefaults defaults = new DetailStyles.ListDefaults();
	public final DetailStyles.BrowserStyle browserStyle = new DetailStyles.BrowserStyle();
	public final AdStyle itemStyle = new AdStyle();
	public final AdStyle bannerTextStyle = new AdStyle();
	public final AdStyle buttonTextStyle = new AdStyle();
	public int dividerColor = 0xffd0d0d0;

	public ThemeConfig()
	{
		// textColor is the inherited AdStyle field, set here to opaque black for the theme itself.
		this.textColor = 0xff000000;

		this.titleStyle = new AdStyle();
		// Every child style's parent points back at this instance. The Parcel constructor reassigns
		// parent after each read for the same reason.
		this.titleStyle.parent = this;
		this.titleStyle.textSize = 16;
		this.titleStyle.textColor = 0xff010101;
		this.titleStyle.height = 40;

		this.subtitleStyle = new AdStyle();
		this.subtitleStyle.parent = this;
		this.subtitleStyle.textSize = 12;
		this.subtitleStyle.textColor = 0xff868686;
		this.subtitleStyle.height = 34;

		this.buttonStyle = new AdStyle();
		this.buttonStyle.parent = this;
		this.buttonStyle.textSize = 12;
		this.buttonStyle.textColor = 0xff010101;

		this.borderStyle = new PanelNode();
		this.borderStyle.parent = this;
		this.shadowStyle = new ParcelableState();
		this.shadowStyle.parent = this;
		
		this.footerStyle = new AdStyle();
		this.footerStyle.parent = this;

		this.layoutMode = 1;
		this.backgroundColor = 0xffd0d0d0;
		this.variant = 0;
		this.showIcon = true;
		this.showTitle = true;
		this.showButton = true;
		// initExtraStyles sets only styles the Parcel does not carry; both constructors call it,
		// so a copy read from a Parcel gets the same defaults.
		initExtraStyles();
	}

	private void initExtraStyles() {
		this.itemStyle.backgroundColor = 0xffffffff;
		this.bannerTextStyle.textColor = 0xff333333;
		this.bannerTextStyle.textSize = 12;
		this.buttonTextStyle.textColor = 0xff333333;
	}

	public ThemeConfig(Parcel in)
	{
		// super(in) reads first because writeToParcel writes the inherited fields first; changing
		// the order on either side shifts every later read.
		super(in);
		this.titleStyle = new AdStyle(in);
		this.titleStyle.parent = this;
		this.subtitleStyle = new AdStyle(in);
		this.subtitleStyle.parent = this;
		this.buttonStyle = new AdStyle(in);
		this.buttonStyle.parent = this;
		this.borderStyle = new PanelNode(in);
		this.borderStyle.parent = this;
		this.shadowStyle = new ParcelableState(in);
		this.shadowStyle.parent = this;
		this.footerStyle = new AdStyle(in);
		this.footerStyle.parent = this;
		this.layoutMode = in.readInt();
		this.backgroundColor = in.readInt();
		this.variant = in.readInt();
		// The array length must equal the three entries written, which map in order to showIcon,
		// showTitle and showButton.
		boolean[] boolArr = new boolean[3];
		in.readBooleanArray(boolArr);
		this.showIcon = boolArr[0];
		this.showTitle = boolArr[1];
		this.showButton = boolArr[2];
		initExtraStyles();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Nested writes are given flags 0, whatever flags the caller passed.
		super.writeToParcel(out, 0);
		this.titleStyle.writeToParcel(out, 0);
		this.subtitleStyle.writeToParcel(out, 0);
		this.buttonStyle.writeToParcel(out, 0);
		this.borderStyle.writeToParcel(out, 0);
		this.shadowStyle.writeToParcel(out, 0);
		this.footerStyle.writeToParcel(out, 0);
		out.writeInt(this.layoutMode);
		out.writeInt(this.backgroundColor);
		out.writeInt(this.variant);
		out.writeBooleanArray(new boolean[] { this.showIcon, this.showTitle, this.showButton });
	}

	/**
	 * The Android Parcelable contract reads this public static CREATOR field to rebuild instances.
	 */
	public static final Parcelable.Creator CREATOR = new StyleCreator();
}
