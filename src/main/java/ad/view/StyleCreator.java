/*
 * Rebuilds ThemeConfig objects from a Parcel and makes typed ThemeConfig arrays for parcelled
 * lists.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator for ThemeConfig. */
public final class StyleCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return new ThemeConfig(in);
	}

	@Override
	public Object[] newArray(int size) {
		return new ThemeConfig[size];
	}
}
