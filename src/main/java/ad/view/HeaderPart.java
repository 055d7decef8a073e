package ad.view;

import android.os.Parcel;

/** Header style of a ParcelableState. */
public class HeaderPart extends AdStyle {
	public HeaderPart() {
		super();
	}

	public HeaderPart(Parcel in) {
		super(in);
	}
}
