package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Close-button and label settings of the full-screen ad views: whether the close button shows,
 * where it sits, its size and margin (as fractions of the computed size), whether the two card
 * buttons swap, and their texts.
 */
public class ViewState implements Parcelable {
	public boolean closeEnabled = true;
	public boolean alignTop = true;
	public boolean alignRight = true;
	public boolean swapped = false;
	public float closeMarginScale = 0.1f;
	public float closeSizeScale = 1.0f;
	public String leftText = null;
	public String rightText = null;

	public ViewState() {}

	public ViewState(Parcel in) {
		boolean[] b = new boolean[4];
		in.readBooleanArray(b);
		closeEnabled = b[0];
		alignTop = b[1];
		alignRight = b[2];
		swapped = b[3];
		closeMarginScale = in.readFloat();
		closeSizeScale = in.readFloat();
		leftText = in.readString();
		rightText = in.readString();
	}

	public static final Parcelable.Creator CREATOR = new ViewStateCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeBooleanArray(new boolean[] { closeEnabled, alignTop, alignRight, swapped });
		dest.writeFloat(closeMarginScale);
		dest.writeFloat(closeSizeScale);
		dest.writeString(leftText);
		dest.writeString(rightText);
	}
}
