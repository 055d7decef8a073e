/*
 * Parcelable.Creator for AdConfig: createFromParcel rebuilds an AdConfig through its Parcel
 * constructor, and newArray allocates an AdConfig array of the requested size.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator {
	public AdConfig createItem(Parcel in) {
		return new AdConfig(in);
	}

	public AdConfig[] newItemArray(int size) {
		return new AdConfig[size];
	}

	@Override
	public Object createFromParcel(Parcel p1) {
		return createItem(p1);
	}

	@Override
	public Object[] newArray(int p1) {
		return newItemArray(p1);
	}
}
