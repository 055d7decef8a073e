package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator for AdItem. */
public final class AdItemCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return new AdItem(in);
	}

	@Override
	public Object[] newArray(int size) {
		return new AdItem[size];
	}
}
