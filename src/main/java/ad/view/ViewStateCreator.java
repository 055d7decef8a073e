/*
 * Parcelable creator that rebuilds ViewState instances from a Parcel; the untyped createFromParcel
 * and newArray overrides delegate to the typed create and createArray helpers.
 */
package ad.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewStateCreator implements Parcelable.Creator {

  public ViewState create(Parcel in) {
      return new ViewState(in);
  }

  public ViewState[] createArray(int size) {
      return new ViewState[size];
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
