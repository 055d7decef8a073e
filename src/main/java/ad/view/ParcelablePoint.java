/*
 * Holds an integer x, y pair, zero by default, that is written to a Parcel and read back x first,
 * then y, so both methods must keep that order.
 */
package ad.view;

import android.os.Parcel;

public class ParcelablePoint
{
    public int x, y;

    public ParcelablePoint()
    {
        x = 0;
        y = 0;
    }

    public ParcelablePoint(Parcel in)
    {
        x = in.readInt();
        y = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(x);
        dest.writeInt(y);
    }
}
