/*
 * Parcelable holder for one boolean, written and read as a one-element boolean array, with
 * AdStateCreator as its CREATOR.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanParcel implements Parcelable {

	public boolean selected = false;
	
	public BooleanParcel() {
		super();
		selected = false;
	}

	public BooleanParcel(Parcel parcel) {
		readFromParcel(parcel);
	}
	
	public void readFromParcel(Parcel parcel) {
		// readBooleanArray needs a target array whose length matches the length that was written,
		// hence one element on both sides.
		boolean[] states = new boolean[1];
		parcel.readBooleanArray(states);
		selected = states[0];
	}

	public static final Parcelable.Creator CREATOR = new AdStateCreator();
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeBooleanArray(new boolean[]{selected});
	}
	
}
