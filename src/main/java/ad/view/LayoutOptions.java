package ad.view;

import android.os.Parcel;

/**
 * An app-supplied layout for the ad detail view: the layout id and the ids of its views, the
 * action-row layout, the point-label style and the delay before an item is opened.
 */
public class LayoutOptions {
	public int layoutId = 0;
	public int delay = 2;
	public int containerId = 0;
	public int iconId = 0;
	public int titleId = 0;
	public int subtitleId = 0;
	public int messageId = 0;
	public int descriptionId = 0;
	public int downloadButtonId = 0;
	public int actionButtonId = 0;
	public int openButtonId = 0;
	public int bannerId = 0;
	public int pointId = 0;
	public int detailId = 0;
	public LayoutOptionsData optionsData = null;
	public TemplateSet style = new TemplateSet();

	public LayoutOptions() {}

	public LayoutOptions(Parcel in) {
		int[] v = in.createIntArray();
		layoutId = v[0]; delay = v[1]; containerId = v[2]; iconId = v[3]; titleId = v[4]; subtitleId = v[5];
		messageId = v[6]; descriptionId = v[7]; downloadButtonId = v[8]; actionButtonId = v[9];
		openButtonId = v[10]; bannerId = v[11]; pointId = v[12]; detailId = v[13];
		optionsData = in.readInt() == 1 ? new LayoutOptionsData(in) : null;
		style = new TemplateSet(in);
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeIntArray(new int[] { layoutId, delay, containerId, iconId, titleId, subtitleId, messageId,
				descriptionId, downloadButtonId, actionButtonId, openButtonId, bannerId, pointId, detailId });
		dest.writeInt(optionsData != null ? 1 : 0);
		if (optionsData != null) {
			optionsData.writeToParcel(dest, flags);
		}
		style.writeToParcel(dest, flags);
	}
}
