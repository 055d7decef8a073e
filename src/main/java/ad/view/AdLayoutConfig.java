package ad.view;

import android.os.Parcel;

/**
 * Offer-wall settings for an app-supplied layout: the layout and its view ids, the list style by
 * device and orientation, the cell, header and footer layouts and the detail-view layout.
 */
public class AdLayoutConfig {
	public int layoutResId = 0;
	public int columns = 1;
	public int emptyViewId = 0;
	public int tabletPortraitStyle = 1;
	public int tabletLandscapeStyle = 1;
	public int portraitStyle = 1;
	public int landscapeStyle = 1;
	public int listViewId = 0;
	public int titleViewId = 0;
	public int closeButtonId = 0;
	public boolean showFooter = false;
	public AdapterOptions adapterOptions = new AdapterOptions();
	public ParcelablePoint headerViewId = new ParcelablePoint();
	public ButtonStyle footerViewId = new ButtonStyle();
	public LayoutOptions listener = null;

	public AdLayoutConfig() {}

	public AdLayoutConfig(Parcel in) {
		int[] v = in.createIntArray();
		layoutResId = v[0]; columns = v[1]; emptyViewId = v[2]; tabletPortraitStyle = v[3];
		tabletLandscapeStyle = v[4]; portraitStyle = v[5]; landscapeStyle = v[6]; listViewId = v[7];
		titleViewId = v[8]; closeButtonId = v[9];
		showFooter = in.readInt() == 1;
		adapterOptions = new AdapterOptions(in);
		headerViewId = new ParcelablePoint(in);
		footerViewId = new ButtonStyle(in);
		listener = in.readInt() == 1 ? new LayoutOptions(in) : null;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeIntArray(new int[] { layoutResId, columns, emptyViewId, tabletPortraitStyle, tabletLandscapeStyle,
				portraitStyle, landscapeStyle, listViewId, titleViewId, closeButtonId });
		dest.writeInt(showFooter ? 1 : 0);
		adapterOptions.writeToParcel(dest, flags);
		headerViewId.writeToParcel(dest, flags);
		footerViewId.writeToParcel(dest, flags);
		dest.writeInt(listener != null ? 1 : 0);
		if (listener != null) {
			listener.writeToParcel(dest, flags);
		}
	}
}
