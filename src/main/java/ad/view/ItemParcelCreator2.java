/*
 * Parcelable creator that rebuilds ImageAdItem objects from a parcel and allocates typed
 * ImageAdItem arrays, so casting newArray results to ImageAdItem[] succeeds.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator2 implements Parcelable.Creator{           
    public ImageAdItem createItem(Parcel p) {
    	return new ImageAdItem(p);
    }

	public ImageAdItem[] newItemArray(int size) {
		return new ImageAdItem[size];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return createItem(p);
	}

	@Override
	public Object[] newArray(int size) {
		return newItemArray(size);
	}
}
