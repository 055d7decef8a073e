/*
 * Holds text templates and two-state colour and background lists that round-trip through a Parcel;
 * the state getters clamp the index into the array.
 */
package ad.view;

import android.os.Parcel;

/**
 * Point-label templates and per-state colours and background resources (state 0 open, 1 done)
 * for app-supplied layouts.
 */
public class TemplateSet {
	public String pointTemplate = null;
	public String labelTemplate = null;
	public String unitTemplate = null;
	public int[] textColors = { 0xff2e7d32, 0xff9e9e9e };
	public int[] backgroundRes = { 0, 0 };

	public TemplateSet() {}

	public TemplateSet(Parcel in) {
		pointTemplate = in.readString();
		labelTemplate = in.readString();
		unitTemplate = in.readString();
		// Fields must be read in exactly the order writeToParcel writes them, or later values come
		// back shifted.
		textColors = in.createIntArray();
		backgroundRes = in.createIntArray();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pointTemplate);
		dest.writeString(labelTemplate);
		dest.writeString(unitTemplate);
		dest.writeIntArray(textColors);
		dest.writeIntArray(backgroundRes);
	}

	public int getTextColor(int state) {
		// State -1 reads index 0 and state 5 reads the last entry; an empty array still throws.
		return textColors[Math.min(Math.max(state, 0), textColors.length - 1)];
	}

	public int getBackgroundRes(int state) {
		return backgroundRes[Math.min(Math.max(state, 0), backgroundRes.length - 1)];
	}
}
