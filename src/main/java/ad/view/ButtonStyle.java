/*
 * Carries an app-supplied footer layout, its button ids and paddings, across a Parcel as one array
 * of eight ints.
 */
package ad.view;

import android.os.Parcel;

/** An app-supplied layout for the offer-wall footer: the layout id and its button ids. */
public class ButtonStyle {
	public int layoutId = 0;
	public int leftId = 0;
	public int rightId = 0;
	public int extraId = 0;
	public int paddingLeft = 0;
	public int paddingTop = 0;
	public int paddingRight = 0;
	public int paddingBottom = 0;

	public ButtonStyle() {}

	/**
	 * Indexes must follow the order written by writeToParcel; adding a field means changing both
	 * sides and the array length.
	 */
	public ButtonStyle(Parcel in) {
		int[] v = in.createIntArray();
		layoutId = v[0]; leftId = v[1]; rightId = v[2]; extraId = v[3];
		paddingLeft = v[4]; paddingTop = v[5]; paddingRight = v[6]; paddingBottom = v[7];
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeIntArray(new int[] { layoutId, leftId, rightId, extraId, paddingLeft, paddingTop, paddingRight, paddingBottom });
	}
}
