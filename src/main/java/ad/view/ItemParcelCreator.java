/*
 * Raw Parcelable.Creator that rebuilds AdItem3 objects from a Parcel; both interface methods
 * delegate to the typed helpers.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator {

	public AdItem3 createItem(Parcel in) {
		return new AdItem3(in);
	}

	public AdItem3[] createArray(int size) {
		return new AdItem3[size];
	}

    @Override
	public Object createFromParcel(Parcel in) {
		return createItem(in);
	}

    @Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
