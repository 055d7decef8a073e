/*
 * Rebuilds FullScreenAdItem objects from a Parcel through its Parcel constructor and sizes arrays
 * of them for unmarshalling.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator for FullScreenAdItem. */
public final class ItemParcelCreator3 implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return new FullScreenAdItem(in);
	}

	@Override
	public Object[] newArray(int size) {
		return new FullScreenAdItem[size];
	}
}
