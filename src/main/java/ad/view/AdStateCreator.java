/*
 * Parcelable creator that rebuilds BooleanParcel instances from a Parcel; the untyped
 * createFromParcel and newArray overrides delegate to the typed create and createArray helpers.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdStateCreator implements Parcelable.Creator {

  public BooleanParcel create(Parcel in) {
      return new BooleanParcel(in);
  }

  public BooleanParcel[] createArray(int size) {
      return new BooleanParcel[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
      return create(in);
  }

  @Override
  public Object[] newArray(int size) {
      return createArray(size);
  }
}
